package backend;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.Gson;

/**
 * Stands in for the tracking service (www.shipments.example): GET /v5r/track/restapi?nums=A,B
 * answers one result per number from the parcels of backend-data.json, newest event first, as the
 * app's TrackResultCommit array. A malformed number gets ret -995, an unknown one ret -1. The
 * optional fc/sc lists ask a carrier per number: a carrier other than the parcel's knows no events.
 */
class TrackService implements BackendServer.HostHandler {
    static final int FOUND = 1;
    static final int NOT_FOUND = -1;
    static final int INVALID = -995;
    private final Data data;

    TrackService(Data data) {
        this.data = data;
    }

    @Override
    public void handle(HttpExchange exchange, String path) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        if (!"/v5r/track/restapi".equals(path) || query == null || !query.startsWith("nums=")) {
            BackendServer.send(exchange, 404, "text/plain", new byte[0]);
            return;
        }
        Map<String, String[]> params = new HashMap<>();
        for (String param : query.split("&")) {
            String[] pair = param.split("=", 2);
            params.put(pair[0], URLDecoder.decode(pair.length > 1 ? pair[1] : "", "UTF-8").split(","));
        }
        String[] numbers = params.get("nums");
        List<Map<String, Object>> commits = new ArrayList<>();
        for (int i = 0; i < numbers.length; i++) {
            commits.add(commit(numbers[i].trim(), carrier(params.get("fc"), i), carrier(params.get("sc"), i)));
        }
        BackendServer.send(exchange, 200, "application/json; charset=utf-8",
                new Gson().toJson(commits).getBytes(StandardCharsets.UTF_8));
    }

    /** The carrier asked for the i-th number; 0 (none asked) lets the parcel's own carrier answer. */
    private static int carrier(String[] carriers, int i) {
        return carriers == null || i >= carriers.length || carriers[i].isEmpty() ? 0 : Integer.parseInt(carriers[i]);
    }

    private Map<String, Object> commit(String number, int firstCarrier, int secondCarrier) {
        Map<String, Object> commit = new HashMap<>();
        commit.put("number", number);
        if (!number.matches("[A-Za-z0-9]{5,50}")) {
            commit.put("ret", INVALID);
            return commit;
        }
        Data.Parcel parcel = data.findParcel(number);
        if (parcel == null) {
            commit.put("ret", NOT_FOUND);
            return commit;
        }
        commit.put("ret", FOUND);
        Map<String, Object> result = firstCarrier == 0 || firstCarrier == parcel.carrier
                ? result(parcel) : unknownTo(firstCarrier);
        result.put("secondCarrier", secondCarrier);
        commit.put("trackResult", result);
        return commit;
    }

    /** Another carrier than the parcel's holds no events for it. */
    private static Map<String, Object> unknownTo(int carrier) {
        Map<String, Object> result = new HashMap<>();
        result.put("packageState", 0);
        result.put("firstCarrier", carrier);
        result.put("eventStatus", 0);
        return result;
    }

    private static Map<String, Object> result(Data.Parcel parcel) {
        List<Data.Event> events = parcel.newestFirst();
        Map<String, Object> result = new HashMap<>();
        result.put("packageState", parcel.state);
        result.put("trackState", parcel.state);
        result.put("firstCarrier", parcel.carrier);
        result.put("firstState", parcel.state);
        result.put("originCountry", parcel.originCountry);
        result.put("destinationCountry", parcel.destinationCountry);
        result.put("originEvents", events);
        result.put("eventStatus", events.isEmpty() ? 0 : 1);
        if (!events.isEmpty()) {
            result.put("latestEvent", events.get(0));
            result.put("trackTime", events.get(0).time);
            result.put("firstTrackTime", events.get(0).time);
        }
        return result;
    }
}
