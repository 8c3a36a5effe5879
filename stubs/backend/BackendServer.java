package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;

/**
 * Stands in for the app's backend servers (user service, tracking, translation, order sync, pay
 * verification, config files, captcha handler), which can't be had here. A plain HTTP server on
 * 127.0.0.1 working on the data of backend-data.json beside it.
 * <p>
 * The app's NetworkConfig sends every https://&lt;host&gt;/&lt;path&gt; to
 * http://127.0.0.1:&lt;port&gt;/&lt;host&gt;/&lt;path&gt;, so the first path segment names the host asked for;
 * each host has its handler below.
 * <p>
 * User service (user.service.example): POST /userapi/&lt;api&gt; with a JSON object; the answer is
 * {"code":0,"message":..,"data":..}, code 0 for success. A request without a body gets 204 (no content).
 * Config files (www.config-host.example): GET /v5r/appres/android/&lt;file&gt; answers the stored file;
 * version.json answers {"md5":..} of the stored files, which changes with any of them.
 */
public class BackendServer {
    public static final String DATA_FILE = "stubs/backend/backend-data.json";
    static final int UNKNOWN_API = -10000001;
    static final int NO_COUNTRY = -10010001;
    static final int WRONG_PASSWORD = -10010201;
    static final int EMAIL_TAKEN = -10010202;
    static final int NO_CODE = -10010203;
    static final int WRONG_EMAIL_CODE = -10010102;
    static final int OLD_EMAIL_UNPROVEN = -10010103;

    private final HttpServer server;
    private final Data data;
    private final Map<String, HostHandler> hosts = new HashMap<>();
    private final CaptchaService captcha;
    // uid -> the user settings the app synced
    private final Map<String, JsonObject> userSettings = new HashMap<>();
    /** The code last sent to each address (lower case), and the sessions that proved their address. */
    private final Map<String, String> emailCodes = new HashMap<>();
    private final Set<String> provenUids = new HashSet<>();
    private final Random random = new Random();

    interface HostHandler {
        void handle(HttpExchange exchange, String path) throws IOException;
    }

    private BackendServer(int port, Data data) throws IOException {
        this.data = data;
        hosts.put("user.service.example", new UserService());
        hosts.put("www.config-host.example", new ConfigFiles());
        hosts.put("www.shipments.example", captcha = new CaptchaService(new TrackService(data)));
        hosts.put("translate.shipments.example", new TranslateService(data));
        hosts.put("sync.service.example", new SyncService(data));
        hosts.put("pay.service.example", new PayVerifyService(data));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            try {
                route(exchange);
            } catch (RuntimeException e) {
                send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            } finally {
                exchange.close();
            }
        });
        server.start();
    }

    /**
     * Starts a server on 127.0.0.1 with the data of {@link #DATA_FILE}; port 0 takes a free port.
     */
    public static BackendServer start(int port) throws IOException {
        return start(port, new File(DATA_FILE));
    }

    public static BackendServer start(int port, File dataFile) throws IOException {
        try (Reader reader = Files.newBufferedReader(dataFile.toPath(), StandardCharsets.UTF_8)) {
            return new BackendServer(port, new Gson().fromJson(reader, Data.class));
        }
    }

    public static void main(String[] args) throws IOException {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.out.println("backend stand-in on " + server.getUrl());
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /**
     * The value for the app's backend.url setting.
     */
    public String getUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    /**
     * The code of the newest captcha image drawn, for a test to answer with.
     */
    public String getCaptchaCode() {
        return captcha.getLastCode();
    }

    /**
     * The code that the user service last sent to the address, as its mail would show it.
     */
    public String getEmailCode(String email) {
        synchronized (data) {
            return emailCodes.get(email.toLowerCase());
        }
    }

    public void stop() {
        server.stop(0);
    }

    private void route(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        int slash = path.indexOf('/', 1);
        HostHandler handler = hosts.get(slash < 0 ? path.substring(1) : path.substring(1, slash));
        if (handler == null) {
            send(exchange, 404, "text/plain", ("no host for " + path).getBytes(StandardCharsets.UTF_8));
        } else {
            handler.handle(exchange, slash < 0 ? "/" : path.substring(slash));
        }
    }

    static byte[] readBody(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        InputStream in = exchange.getRequestBody();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static void sendApi(HttpExchange exchange, int code, String message, Object data) throws IOException {
        Map<String, Object> answer = new HashMap<>();
        answer.put("code", code);
        answer.put("message", message);
        answer.put("data", data);
        send(exchange, 200, "application/json; charset=utf-8",
                new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    class UserService implements HostHandler {
        @Override
        public void handle(HttpExchange exchange, String path) throws IOException {
            if (!"POST".equals(exchange.getRequestMethod()) || !path.startsWith("/userapi/")) {
                send(exchange, 404, "text/plain", new byte[0]);
                return;
            }
            byte[] body = readBody(exchange);
            if (body.length == 0) {
                send(exchange, 204, "text/plain", body);
                return;
            }
            JsonObject param = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
            String api = path.substring("/userapi/".length());
            switch (api) {
                case "GetCountryByIp":
                    getCountryByIp(exchange);
                    break;
                case "SyncUserSettings":
                    syncUserSettings(exchange, param);
                    break;
                case "Login":
                case "Register":
                case "OAuthLogin":
                    account(exchange, api, param);
                    break;
                case "ChangeNickname":
                    changeNickname(exchange, param);
                    break;
                case "SendEmailCode":
                    sendEmailCode(exchange, param);
                    break;
                case "VerifyEmailCode":
                    verifyEmailCode(exchange, param);
                    break;
                default:
                    sendApi(exchange, UNKNOWN_API, "unknown api " + api, param);
            }
        }

        /**
         * Keeps the settings sent for the account of the cookie "uid" and answers all it keeps.
         */
        private void syncUserSettings(HttpExchange exchange, JsonObject param) throws IOException {
            String uid = SyncService.uid(exchange.getRequestHeaders().getFirst("Cookie"));
            if (uid == null) {
                sendApi(exchange, SyncService.NOT_LOGGED_IN, "not logged in", null);
                return;
            }
            synchronized (userSettings) {
                JsonObject settings = userSettings.computeIfAbsent(uid, key -> new JsonObject());
                for (Map.Entry<String, JsonElement> entry : param.entrySet()) {
                    settings.add(entry.getKey(), entry.getValue());
                }
                sendApi(exchange, 0, null, settings);
            }
        }

        /**
         * Login checks the password, Register adds an account, OAuthLogin finds or adds the account
         * linked to the platform's code (no platform server here to trade it for a user id). The
         * answer is the account; its session is the cookie "uid".
         */
        private void account(HttpExchange exchange, String api, JsonObject param) throws IOException {
            Data.Account account;
            synchronized (data) {
                if ("OAuthLogin".equals(api)) {
                    String link = string(param, "platform") + ":" + string(param, "code");
                    if (string(param, "code").isEmpty()) {
                        sendApi(exchange, NO_CODE, "no code", null);
                        return;
                    }
                    account = data.findAccount(a -> link.equals(a.link));
                    if (account == null) {
                        account = data.addAccount(null, null, "WeChat user", param.get("countryId").getAsInt());
                        account.link = link;
                    }
                } else {
                    String email = string(param, "email");
                    account = data.findAccount(a -> email.equalsIgnoreCase(a.email));
                    if ("Register".equals(api)) {
                        if (account != null) {
                            sendApi(exchange, EMAIL_TAKEN, "e-mail already signed up", null);
                            return;
                        }
                        account = data.addAccount(email, string(param, "password"), email.split("@")[0],
                                param.get("countryId").getAsInt());
                    } else if (account == null || !account.password.equals(string(param, "password"))) {
                        sendApi(exchange, WRONG_PASSWORD, "wrong e-mail or password", null);
                        return;
                    }
                }
            }
            exchange.getResponseHeaders().add("Set-Cookie", "uid=" + account.uid + "; Path=/");
            sendAccount(exchange, account);
        }

        private void sendAccount(HttpExchange exchange, Data.Account account) throws IOException {
            Map<String, Object> answer = new HashMap<>();
            answer.put("uid", account.uid);
            answer.put("email", account.email);
            answer.put("nickname", account.nickname);
            answer.put("countryId", account.countryId);
            answer.put("status", account.status);
            answer.put("info", account.info);
            sendApi(exchange, 0, null, answer);
        }

        /**
         * The account of the session's cookie "uid"; null (after answering NOT_LOGGED_IN) without one.
         */
        private Data.Account sessionAccount(HttpExchange exchange) throws IOException {
            String uid = SyncService.uid(exchange.getRequestHeaders().getFirst("Cookie"));
            Data.Account account = uid == null ? null : data.findAccount(a -> uid.equals(a.uid));
            if (account == null) {
                sendApi(exchange, SyncService.NOT_LOGGED_IN, "not logged in", null);
            }
            return account;
        }

        private void changeNickname(HttpExchange exchange, JsonObject param) throws IOException {
            synchronized (data) {
                Data.Account account = sessionAccount(exchange);
                if (account != null) {
                    account.nickname = string(param, "nickname");
                    sendAccount(exchange, account);
                }
            }
        }

        /**
         * Sends a code to the session's own address, or to a new address that no other account has.
         */
        private void sendEmailCode(HttpExchange exchange, JsonObject param) throws IOException {
            synchronized (data) {
                Data.Account account = sessionAccount(exchange);
                if (account == null) return;
                String email = string(param, "email");
                boolean isNew = param.get("isNewEmail").getAsBoolean();
                if (isNew ? data.findAccount(a -> email.equalsIgnoreCase(a.email)) != null
                        : !email.equalsIgnoreCase(account.email)) {
                    sendApi(exchange, EMAIL_TAKEN, "not an address to send to", null);
                    return;
                }
                emailCodes.put(email.toLowerCase(), String.format("%06d", random.nextInt(1000000)));
                sendApi(exchange, 0, null, new HashMap<>());
            }
        }

        /**
         * The current address's code proves the session; the new address's code then becomes the
         * account's e-mail.
         */
        private void verifyEmailCode(HttpExchange exchange, JsonObject param) throws IOException {
            synchronized (data) {
                Data.Account account = sessionAccount(exchange);
                if (account == null) return;
                String email = string(param, "email");
                if (!string(param, "code").equals(emailCodes.get(email.toLowerCase()))) {
                    sendApi(exchange, WRONG_EMAIL_CODE, "wrong code", null);
                    return;
                }
                emailCodes.remove(email.toLowerCase());
                if (!param.get("isNewEmail").getAsBoolean()) {
                    provenUids.add(account.uid);
                } else if (provenUids.remove(account.uid)) {
                    account.email = email;
                } else {
                    sendApi(exchange, OLD_EMAIL_UNPROVEN, "the current address is not proven", null);
                    return;
                }
                sendApi(exchange, 0, null, null);
            }
        }

        private String string(JsonObject param, String name) {
            return param.has(name) && !param.get(name).isJsonNull() ? param.get(name).getAsString() : "";
        }

        private void getCountryByIp(HttpExchange exchange) throws IOException {
            String address = exchange.getRemoteAddress().getAddress().getHostAddress();
            for (Data.Country country : data.countries) {
                if (country.addresses.contains(address)) {
                    Map<String, Object> answer = new HashMap<>();
                    answer.put("countryId", country.id);
                    answer.put("code", country.code);
                    answer.put("name", country.name);
                    sendApi(exchange, 0, null, answer);
                    return;
                }
            }
            sendApi(exchange, NO_COUNTRY, "no country for " + address, null);
        }
    }

    class ConfigFiles implements HostHandler {
        private static final String PREFIX = "/v5r/appres/android/";
        private static final String VERSION_FILE = "version.json";

        /**
         * The version of the config files: the md5 of their names and contents, in name order.
         */
        private String version() {
            try {
                MessageDigest digest = MessageDigest.getInstance("MD5");
                for (Map.Entry<String, String> file : new TreeMap<>(data.configFiles).entrySet()) {
                    digest.update(file.getKey().getBytes(StandardCharsets.UTF_8));
                    digest.update(file.getValue().getBytes(StandardCharsets.UTF_8));
                }
                Map<String, Object> answer = new HashMap<>();
                answer.put("md5", String.format("%032x", new BigInteger(1, digest.digest())));
                return new Gson().toJson(answer);
            } catch (NoSuchAlgorithmException e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public void handle(HttpExchange exchange, String path) throws IOException {
            String file = path.startsWith(PREFIX) ? path.substring(PREFIX.length()) : null;
            String content = VERSION_FILE.equals(file) ? version() : data.configFiles.get(file);
            if (content == null) {
                send(exchange, 404, "text/plain", new byte[0]);
            } else {
                send(exchange, 200, "application/json; charset=utf-8", content.getBytes(StandardCharsets.UTF_8));
            }
        }
    }
}
