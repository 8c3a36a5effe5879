package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stands in for the order sync service (sync.service.example): keeps each account's list of
 * track numbers, the account taken from the request's cookie "uid". An account starts with the
 * parcels it owns in backend-data.json.
 * POST /trackapi/GetTrackInfos answers the list; POST /trackapi/SubmitChanges with
 * {"changes":[{"trackNo","type","trackInfo"}]} stores types 1 and 2 and removes type 4, answering
 * what it stored and removed. Answers are {"code":0,"data":{"trackInfos":{no:info},"deletedTrackNos":[..]}};
 * a request without the cookie gets code NOT_LOGGED_IN.
 */
class SyncService implements BackendServer.HostHandler {
    static final int NOT_LOGGED_IN = -10000002;
    private final Data data;
    private final Map<String, Map<String, JsonObject>> lists = new HashMap<>();

    SyncService(Data data) {
        this.data = data;
    }

    @Override
    public void handle(HttpExchange exchange, String path) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod()) || !path.startsWith("/trackapi/")) {
            BackendServer.send(exchange, 404, "text/plain", new byte[0]);
            return;
        }
        JsonObject param = JsonParser.parseString(new String(BackendServer.readBody(exchange), StandardCharsets.UTF_8))
                .getAsJsonObject();
        String uid = uid(exchange.getRequestHeaders().getFirst("Cookie"));
        if (uid == null) {
            BackendServer.sendApi(exchange, NOT_LOGGED_IN, "not logged in", null);
            return;
        }
        Map<String, JsonObject> list = list(uid);
        Map<String, Object> answer = new HashMap<>();
        List<String> deleted = new ArrayList<>();
        Map<String, JsonObject> infos = new LinkedHashMap<>();
        String api = path.substring("/trackapi/".length());
        if ("GetTrackInfos".equals(api)) {
            infos.putAll(list);
        } else if ("SubmitChanges".equals(api)) {
            for (JsonElement element : param.getAsJsonArray("changes")) {
                JsonObject change = element.getAsJsonObject();
                String trackNo = change.get("trackNo").getAsString();
                if (change.get("type").getAsInt() == 4) {
                    list.remove(trackNo);
                    deleted.add(trackNo);
                } else {
                    list.put(trackNo, info(change.getAsJsonObject("trackInfo")));
                    infos.put(trackNo, list.get(trackNo));
                }
            }
        } else {
            BackendServer.sendApi(exchange, BackendServer.UNKNOWN_API, "unknown api " + api, null);
            return;
        }
        for (JsonObject info : infos.values()) {
            addTracking(info);
        }
        answer.put("trackInfos", infos);
        answer.put("deletedTrackNos", deleted);
        BackendServer.sendApi(exchange, 0, null, answer);
    }

    static String uid(String cookies) {
        if (cookies != null) {
            for (String cookie : cookies.split("[;,]")) {
                String[] pair = cookie.trim().split("=", 2);
                if (pair.length == 2 && "uid".equals(pair[0])) {
                    return pair[1].replace("\"", "");
                }
            }
        }
        return null;
    }

    private synchronized Map<String, JsonObject> list(String uid) {
        Map<String, JsonObject> list = lists.get(uid);
        if (list == null) {
            list = new LinkedHashMap<>();
            for (Data.Parcel parcel : data.parcels) {
                if (uid.equals(parcel.owner)) {
                    JsonObject info = new JsonObject();
                    info.addProperty("trackNo", parcel.number);
                    info.addProperty("firstCarrier", parcel.carrier);
                    list.put(parcel.number, info(info));
                }
            }
            lists.put(uid, list);
        }
        return list;
    }

    private static JsonObject info(JsonObject info) {
        info.addProperty("lastModifiedTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date()));
        return info;
    }

    /**
     * Adds what the tracking service knows of the number: state, track time, latest event.
     */
    private void addTracking(JsonObject info) {
        Data.Parcel parcel = data.findParcel(info.get("trackNo").getAsString());
        if (parcel == null || parcel.events.isEmpty()) {
            return;
        }
        Data.Event latest = parcel.newestFirst().get(0);
        info.addProperty("packageState", parcel.state);
        info.addProperty("trackState", parcel.state);
        info.addProperty("trackTime", latest.time);
        info.addProperty("latestEvent", new Gson().toJson(latest));
    }
}
