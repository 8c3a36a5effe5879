package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stands in for the translation service (translate.shipments.example): POST /v5r/translate/restapi
 * with {"lang":..,"texts":[..]} answers {original: translation}, each word looked up in the
 * language's word table of backend-data.json (words it lacks stay as they are). A language without
 * a table gets 400.
 */
class TranslateService implements BackendServer.HostHandler {
    private static final Pattern WORD = Pattern.compile("\\p{L}+");
    private final Data data;

    TranslateService(Data data) {
        this.data = data;
    }

    @Override
    public void handle(HttpExchange exchange, String path) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod()) || !"/v5r/translate/restapi".equals(path)) {
            BackendServer.send(exchange, 404, "text/plain", new byte[0]);
            return;
        }
        JsonObject param = JsonParser.parseString(new String(BackendServer.readBody(exchange), StandardCharsets.UTF_8))
                .getAsJsonObject();
        Map<String, String> words = data.translations.get(param.get("lang").getAsString());
        if (words == null) {
            BackendServer.send(exchange, 400, "text/plain", "no such language".getBytes(StandardCharsets.UTF_8));
            return;
        }
        Map<String, String> answer = new LinkedHashMap<>();
        for (JsonElement text : param.getAsJsonArray("texts")) {
            answer.put(text.getAsString(), translate(text.getAsString(), words));
        }
        BackendServer.send(exchange, 200, "application/json; charset=utf-8",
                new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private static String translate(String text, Map<String, String> words) {
        Matcher matcher = WORD.matcher(text);
        StringBuffer out = new StringBuffer();
        while (matcher.find()) {
            String word = words.get(matcher.group().toLowerCase(Locale.ROOT));
            matcher.appendReplacement(out, Matcher.quoteReplacement(word != null ? word : matcher.group()));
        }
        return matcher.appendTail(out).toString();
    }
}
