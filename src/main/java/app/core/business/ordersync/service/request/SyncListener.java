/*
 * Callbacks of the sync helpers: onBatch receives the filled batch, and onError receives any
 * network or service failure.
 */
package app.core.business.ordersync.service.request;

import com.android.volley.VolleyError;

import app.core.business.ordersync.service.model.SyncBatch;

public interface SyncListener {
    void onError(VolleyError error);

    void onBatch(SyncBatch batch);
}
