package backend;

import com.sun.net.httpserver.HttpExchange;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

/**
 * Stands in for the captcha handler of www.shipments.example: GET
 * /v5r/f/firewallcaptchahandler.ashx?get=image&t=&lt;id&gt; draws a new 4-digit code for the id as a PNG
 * (seven-segment digits, no font needed); ?get=validationresult&i=&lt;answer&gt;&t=&lt;id&gt; answers "true"
 * when the answer is the id's code, else "false", and uses the code up. Other paths of the host go
 * on to the tracking service.
 */
class CaptchaService implements BackendServer.HostHandler {
    static final String PATH = "/v5r/f/firewallcaptchahandler.ashx";
    // Segments a to g of each digit (a top, then clockwise, g the middle).
    private static final int[] SEGMENTS = {0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F};
    private final BackendServer.HostHandler next;
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private volatile String lastCode;

    CaptchaService(BackendServer.HostHandler next) {
        this.next = next;
    }

    /**
     * The code of the newest image drawn.
     */
    String getLastCode() {
        return lastCode;
    }

    @Override
    public void handle(HttpExchange exchange, String path) throws IOException {
        if (!PATH.equals(path)) {
            next.handle(exchange, path);
            return;
        }
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        String id = query.get("t");
        if ("image".equals(query.get("get")) && id != null) {
            StringBuilder code = new StringBuilder();
            for (int i = 0; i < 4; i++) {
                code.append(random.nextInt(10));
            }
            codes.put(id, code.toString());
            lastCode = code.toString();
            BackendServer.send(exchange, 200, "image/png", draw(code.toString()));
        } else if ("validationresult".equals(query.get("get")) && id != null) {
            String code = codes.remove(id);
            boolean passed = code != null && code.equals(query.get("i"));
            BackendServer.send(exchange, 200, "text/plain; charset=utf-8",
                    String.valueOf(passed).getBytes(StandardCharsets.UTF_8));
        } else {
            BackendServer.send(exchange, 404, "text/plain", new byte[0]);
        }
    }

    private static Map<String, String> query(String rawQuery) throws IOException {
        Map<String, String> values = new HashMap<>();
        if (rawQuery == null) {
            return values;
        }
        for (String pair : rawQuery.split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                values.put(pair.substring(0, equals), URLDecoder.decode(pair.substring(equals + 1), "UTF-8"));
            }
        }
        return values;
    }

    private static byte[] draw(String code) throws IOException {
        BufferedImage image = new BufferedImage(24 * code.length() + 8, 48, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        g.setColor(Color.DARK_GRAY);
        for (int i = 0; i < code.length(); i++) {
            int segments = SEGMENTS[code.charAt(i) - '0'];
            int x = 8 + 24 * i, y = 6;
            if ((segments & 1) != 0) g.fillRect(x, y, 16, 3);
            if ((segments & 2) != 0) g.fillRect(x + 13, y, 3, 18);
            if ((segments & 4) != 0) g.fillRect(x + 13, y + 18, 3, 18);
            if ((segments & 8) != 0) g.fillRect(x, y + 33, 16, 3);
            if ((segments & 16) != 0) g.fillRect(x, y + 18, 3, 18);
            if ((segments & 32) != 0) g.fillRect(x, y, 3, 18);
            if ((segments & 64) != 0) g.fillRect(x, y + 17, 16, 3);
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
