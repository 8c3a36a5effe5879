/*
 * Thin sender for pay requests: send passes the JsonApiRequest to the RequestManager given at
 * construction, which ServiceComponent sets to its shared NetworkManager.
 */
package belmevo.app.backendpay.api;

import belmevo.app.backend.common.network.api.JsonApiRequest;
import belmevo.app.fundamental.NetworkCommunication.RequestManager;

/**
 * Sends the pay requests through the app's request queue.
 */
public class OrderService {
    private final RequestManager requestManager;

    public OrderService(RequestManager requestManager) {
        this.requestManager = requestManager;
    }

    public void send(JsonApiRequest request) {
        requestManager.addRequest(request);
    }
}
