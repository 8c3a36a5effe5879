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
 * app's TrackResultCommit array. A malformed number gets ret -995, an unknown one ret -1.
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
        List<Map<String, Object>> commits = new ArrayList<>();
        for (String number : URLDecoder.decode(query.substring(5), "UTF-8").split(",")) {
            commits.add(commit(number.trim()));
        }
        BackendServer.send(exchange, 200, "application/json; charset=utf-8",
                new Gson().toJson(commits).getBytes(StandardCharsets.UTF_8));
    }

    private Map<String, Object> commit(String number) {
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
        commit.put("trackResult", result(parcel));
        return commit;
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
