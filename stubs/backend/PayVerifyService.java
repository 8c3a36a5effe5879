package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the pay service (pay.service.example): the plan list of backend-data.json
 * (POST /payapi/GetPlans answers {"code":0,"data":[plan...]}), the signed-in account's subscriptions
 * (POST /payapi/GetMemberList, the account from the cookie "uid": {"code":0,"data":[{"sku","state"}...]})
 * and the verification of purchases,
 * together with the Google Play records it would ask: the purchases held in purchases.json beside this file.
 * POST /payapi/VerifyPayments with {"ProviderId":5,"Payments":[{"orderID","Extra":{"OriginalJson","Signature"}}]}
 * checks each purchase against the held ones and answers
 * {"code":0,"data":{"Payments":[{"OrderId","Code","Message"}]}}, Code 0 for a purchase that is known,
 * paid and not yet granted to another order.
 */
class PayVerifyService implements BackendServer.HostHandler {
    static final String PURCHASES_FILE = "stubs/backend/purchases.json";
    static final int UNKNOWN_PURCHASE = -21040001;
    static final int NOT_PAID = -21040002;
    static final int USED_PURCHASE = -21040003;

    /** Purchase token to the purchase Play holds. */
    private final Map<String, Purchase> purchases = new HashMap<>();
    /** Purchase token to the order it was granted to. */
    private final Map<String, String> granted = new HashMap<>();

    /** purchaseState as Play's PurchaseState: 1 purchased, 2 pending. */
    static class Purchase {
        String orderId;
        String purchaseToken;
        int purchaseState;
    }

    private final Data data;

    PayVerifyService(Data data) throws IOException {
        this.data = data;
        try (Reader reader = Files.newBufferedReader(Paths.get(PURCHASES_FILE), StandardCharsets.UTF_8)) {
            for (Purchase purchase : new Gson().fromJson(reader, Purchase[].class)) {
                purchases.put(purchase.purchaseToken, purchase);
            }
        }
    }

    @Override
    public void handle(HttpExchange exchange, String path) throws IOException {
        if ("POST".equals(exchange.getRequestMethod()) && "/payapi/GetPlans".equals(path)) {
            BackendServer.sendApi(exchange, 0, null, data.plans);
            return;
        }
        if ("POST".equals(exchange.getRequestMethod()) && "/payapi/GetMemberList".equals(path)) {
            String uid = SyncService.uid(exchange.getRequestHeaders().getFirst("Cookie"));
            if (uid == null) {
                BackendServer.sendApi(exchange, SyncService.NOT_LOGGED_IN, "not logged in", null);
            } else {
                List<Map<String, Object>> members = data.subscriptions.get(uid);
                BackendServer.sendApi(exchange, 0, null, members == null ? new ArrayList<>() : members);
            }
            return;
        }
        if (!"POST".equals(exchange.getRequestMethod()) || !"/payapi/VerifyPayments".equals(path)) {
            BackendServer.send(exchange, 404, "text/plain", new byte[0]);
            return;
        }
        JsonObject param = JsonParser.parseString(new String(BackendServer.readBody(exchange), StandardCharsets.UTF_8))
                .getAsJsonObject();
        List<Map<String, Object>> results = new ArrayList<>();
        for (JsonElement element : param.getAsJsonArray("Payments")) {
            JsonObject payment = element.getAsJsonObject();
            String orderId = payment.get("orderID").getAsString();
            int code = verify(orderId, payment.getAsJsonObject("Extra"));
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("OrderId", orderId);
            result.put("Code", code);
            result.put("Message", code == 0 ? null : "purchase not accepted");
            results.add(result);
        }
        Map<String, Object> answer = new HashMap<>();
        answer.put("Payments", results);
        BackendServer.sendApi(exchange, 0, null, answer);
    }

    private synchronized int verify(String orderId, JsonObject extra) {
        JsonObject sent;
        try {
            sent = JsonParser.parseString(extra.get("OriginalJson").getAsString()).getAsJsonObject();
        } catch (RuntimeException e) {
            return UNKNOWN_PURCHASE;
        }
        Purchase held = sent.has("purchaseToken") ? purchases.get(sent.get("purchaseToken").getAsString()) : null;
        if (held == null || !sent.has("orderId") || !held.orderId.equals(sent.get("orderId").getAsString())) {
            return UNKNOWN_PURCHASE;
        }
        if (held.purchaseState != 1) {
            return NOT_PAID;
        }
        String grantedTo = granted.get(held.purchaseToken);
        if (grantedTo != null && !grantedTo.equals(orderId)) {
            return USED_PURCHASE;
        }
        granted.put(held.purchaseToken, orderId);
        return 0;
    }
}
