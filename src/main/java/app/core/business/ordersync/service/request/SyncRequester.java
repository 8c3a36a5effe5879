/*
 * Starts a full sync: request sends getTrackInfos, buildBatch turns a good answer into a SyncBatch
 * by comparing it against the sync and tracking tables, and the batch is then handed to onBatch.
 * running stays true from request until an answer, an error or cancel.
 */
package app.core.business.ordersync.service.request;

import java.util.Set;

import app.core.business.ordersync.api.OrderSyncRequestQueue;
import app.core.business.ordersync.api.TrackInfoRequester;
import app.core.business.ordersync.api.model.Change;
import app.core.business.ordersync.api.model.TrackInfoResponse;
import app.core.business.ordersync.service.model.SyncBatch;
import belmevo.app.fundamental.Tools.ListMapper;
import belmevo.app.fundamental.Tools.SetUtils;
import belmevo.app.ordersyncdal.OrderSyncDALModel;
import belmevo.app.ordersyncdal.OrderSyncDALRealmManager;
import belmevo.app.trackingdal.TrackingDALModel;
import belmevo.app.trackingdal.TrackingDALRealmManager;

/**
 * 全量同步：读取账号在服务器上的全部单号，组成一轮。服务器的单号作为 updateResponse；
 * 已同步过但服务器已没有的单号记为删除；从未同步、服务器也没有的本地单号作为新增提交。
 */
public class SyncRequester extends BatchHelper {
    private final TrackingDALRealmManager trackingDal;
    private final OrderSyncDALRealmManager orderSyncDal;
    /**
     * Set in request and cleared in both callbacks and in cancel.
     */
    private boolean running;

    public SyncRequester(TrackInfoRequester requester, OrderSyncRequestQueue queue, TrackingDALRealmManager trackingDal,
                         OrderSyncDALRealmManager orderSyncDal) {
        super(requester, queue);
        this.trackingDal = trackingDal;
        this.orderSyncDal = orderSyncDal;
    }

    public boolean isRunning() {
        return running;
    }

    public void request() {
        running = true;
        send(requester.getTrackInfos(response -> {
            // Cleared before answer is called, so a rejected answer also ends the run.
            running = false;
            TrackInfoResponse data = answer(response);
            if (data != null) {
                listener.onBatch(buildBatch(data));
            }
        }, error -> {
            running = false;
            listener.onError(error);
        }));
    }

    @Override
    public void cancel() {
        running = false;
        super.cancel();
    }

    private SyncBatch buildBatch(TrackInfoResponse server) {
        SyncBatch batch = new SyncBatch();
        batch.updateResponse = server;
        // The track numbers of the sync table's rows, taken as the key set of a map built from
        // them, so a repeated number counts once.
        Set<String> synced = ListMapper.toMap(orderSyncDal.getAll(), OrderSyncDALModel::getTrackNo, p -> p).keySet();
        // Following the class rule, these are the synced numbers that are not among the server's
        // keys.
        batch.meta.deletedTrackNos.addAll(SetUtils.difference(synced, server.trackInfos.keySet()));
        for (TrackingDALModel model : trackingDal.getAll()) {
            batch.syncJsons.put(model.getTrackNo(), model.getSyncJson());
            // Example: with sync table {A, B}, server {B, C} and tracking table {A, B, D}, A is
            // recorded as deleted, syncJsons receives A, B and D, and only D becomes a type 1
            // change; C stays in updateResponse.
            if (!synced.contains(model.getTrackNo()) && !server.trackInfos.containsKey(model.getTrackNo())) {
                batch.changeSet.items.put(model.getTrackNo(), new Change(model, 1));
            }
        }
        return batch;
    }
}
