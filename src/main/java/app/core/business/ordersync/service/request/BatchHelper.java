/*
 * Base class of the sync helpers. A subclass builds a request from requester and hands it to send;
 * in its response callback, it passes the answer through answer, which reports failures to
 * listener. setListener must run before any answer arrives, because answer and the callbacks call
 * the listener without a null check.
 */
package app.core.business.ordersync.service.request;

import com.android.volley.VolleyError;

import app.core.business.ordersync.api.OrderSyncRequestQueue;
import app.core.business.ordersync.api.TrackInfoRequester;
import app.core.business.ordersync.api.model.TrackInfoResponse;
import belmevo.app.backend.common.network.api.ApiResponse;
import belmevo.app.backend.common.network.api.JsonApiRequest;

/**
 * Sends one sync request at a time on the sync queue; an answer with a code other than 0 counts as
 * an error.
 */
abstract class BatchHelper {
    final TrackInfoRequester requester;
    private final OrderSyncRequestQueue queue;
    SyncListener listener;
    /**
     * Only the latest request passed to send is kept, so cancel reaches that one alone.
     */
    private JsonApiRequest<TrackInfoResponse> sent;

    BatchHelper(TrackInfoRequester requester, OrderSyncRequestQueue queue) {
        this.requester = requester;
        this.queue = queue;
    }

    public void setListener(SyncListener listener) {
        this.listener = listener;
    }

    /**
     * Cancels the request still unanswered; an answered one finishes and is reported.
     */
    public void cancel() {
        // Nothing happens before the first send, because sent is still null then.
        if (sent != null && !sent.hasHadResponseDelivered() && sent.getError() == null) {
            sent.cancel();
        }
    }

    void send(JsonApiRequest<TrackInfoResponse> request) {
        sent = request;
        queue.addRequest(request);
    }

    /**
     * The answer's data, or null after reporting the error.
     */
    TrackInfoResponse answer(ApiResponse<TrackInfoResponse> response) {
        // Example: code 0 with data returns the data. Code 5, or code 0 without data, reports a
        // VolleyError whose message carries the code and the service's message.
        if (response.getCode() != 0 || response.getData() == null) {
            listener.onError(new VolleyError("同步接口返回 " + response.getCode() + " " + response.getMessage()));
            return null;
        }
        return response.getData();
    }
}
