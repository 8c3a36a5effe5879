/*
 * Registers with the login state when built; on a NetworkEvent with status -1, it collects every
 * order-sync number, deletes those keys from both the order-sync and tracking stores, and reports
 * them as a SyncResult to the optional listener.
 */
package app.ordersync.service;

import app.core.business.account.NetworkEvent;
import app.core.business.ordersync.service.model.SyncResult;
import belmevo.app.ordersyncdal.OrderSyncDALModel;
import belmevo.app.ordersyncdal.OrderSyncDALRealmManager;
import belmevo.app.trackingdal.TrackingDALRealmManager;
import core.lib.data.user.LoginState;

/**
 * On logout the numbers synced from the account leave both tables; numbers never synced stay.
 * The removed numbers are reported as deleted.
 */
public class SyncWatcher {
    private final TrackingDALRealmManager trackingDal;
    private final OrderSyncDALRealmManager orderSyncDal;
    private SyncWatcherListener listener;

    public SyncWatcher(TrackingDALRealmManager trackingDal, OrderSyncDALRealmManager orderSyncDal, LoginState loginState) {
        this.trackingDal = trackingDal;
        this.orderSyncDal = orderSyncDal;
        loginState.addListener(this);
    }

    public void setListener(SyncWatcherListener listener) {
        this.listener = listener;
    }

    public void onEventMainThread(NetworkEvent event) {
        // Every other status is ignored, and nothing is deleted.
        if (event.getStatus() != -1) {
            return;
        }
        SyncResult result = new SyncResult();
        for (OrderSyncDALModel model : orderSyncDal.getAll()) {
            result.deleted.add(model.getTrackNo());
        }
        // The keys are copied before either delete, so both stores lose the same numbers; with
        // none synced, both deletes get an empty array and the listener gets an empty result.
        String[] keys = result.deleted.toArray(new String[0]);
        orderSyncDal.deleteByKeys(keys);
        trackingDal.deleteByKeys(keys);
        if (listener != null) {
            listener.onSyncResult(result);
        }
    }

    public interface SyncWatcherListener {
        void onSyncResult(SyncResult result);
    }
}
