/*
 * Fetches the account's server list for a batch: it sends getTrackInfos, stores a good answer in
 * updateResponse and passes the batch to onBatch, while failures go to onError.
 */
package app.core.business.ordersync.service.request;

import app.core.business.ordersync.api.OrderSyncRequestQueue;
import app.core.business.ordersync.api.TrackInfoRequester;
import app.core.business.ordersync.api.model.TrackInfoResponse;
import app.core.business.ordersync.service.model.SyncBatch;

/**
 * 读取账号在服务器上的单号，写入 updateResponse；一轮已带有时不再读取。
 */
public class QueryHelper extends BatchHelper {
    public QueryHelper(TrackInfoRequester requester, OrderSyncRequestQueue queue) {
        super(requester, queue);
    }

    public void execute(SyncBatch batch) {
        // When the answer is already present, nothing is sent and no listener method is called, so
        // the caller has to carry on by itself.
        if (batch.updateResponse != null) {
            return;
        }
        send(requester.getTrackInfos(response -> {
            TrackInfoResponse data = answer(response);
            if (data != null) {
                batch.updateResponse = data;
                listener.onBatch(batch);
            }
        }, error -> listener.onError(error)));
    }
}
