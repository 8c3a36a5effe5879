/*
 * Submits a batch's changes with submitChanges. On a good answer, it stores the answer in
 * submitResponse and hands the batch to onBatch; network errors and bad codes go to onError.
 */
package app.core.business.ordersync.service.request;

import app.core.business.ordersync.api.OrderSyncRequestQueue;
import app.core.business.ordersync.api.TrackInfoRequester;
import app.core.business.ordersync.api.model.TrackInfoResponse;
import app.core.business.ordersync.service.model.SyncBatch;

/**
 * 提交一轮的本地修改，服务器的返回写入 submitResponse；没有修改时直接得到空返回。
 */
public class RequestHelper extends BatchHelper {
    public RequestHelper(TrackInfoRequester requester, OrderSyncRequestQueue queue) {
        super(requester, queue);
    }

    public void execute(SyncBatch batch) {
        // With nothing to send, no request is made and no listener runs; submitResponse is set at
        // once, so the caller can continue synchronously.
        if (batch.changeSet.items.isEmpty()) {
            batch.submitResponse = new TrackInfoResponse();
            return;
        }
        send(requester.submitChanges(batch.changeSet.items.values(), response -> {
            TrackInfoResponse data = answer(response);
            if (data != null) {
                batch.submitResponse = data;
                listener.onBatch(batch);
            }
        }, error -> listener.onError(error)));
    }
}
