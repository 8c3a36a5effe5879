/*
 * Runs one change batch at a time against the server and merges the answers into the local
 * tracking and snapshot tables. submit() passes the batch to RequestHelper and QueryHelper, and
 * onBatch proceeds once the batch holds both a submit and an update response. buildSyncResult then
 * protects rows edited locally in the meantime and sorts tracks into added, updated and deleted,
 * and commitChanges writes them. finish() reports to the SyncCallback, which must be set first.
 * pending holds the batch in flight and is the only guard against overlap.
 */
package app.ordersync.service;

import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.google.gson.Gson;

import app.core.business.ordersync.api.OrderSyncRequestQueue;
import app.core.business.ordersync.api.TrackInfoRequester;
import app.core.business.ordersync.api.model.TrackInfo;
import app.core.business.ordersync.service.model.SyncBatch;
import app.core.business.ordersync.service.model.SyncResult;
import app.core.business.ordersync.service.request.QueryHelper;
import app.core.business.ordersync.service.request.RequestHelper;
import app.core.business.ordersync.service.request.SyncListener;
import common.base.tools.log.AppLogger;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import belmevo.app.commonbusinesslayer.TrackStateUtils;
import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.model.TrackResult;
import belmevo.app.fundamental.Tools.DateTools;
import belmevo.app.fundamental.Tools.ListMapper;
import belmevo.app.fundamental.Tools.ThreadUtils;
import belmevo.app.fundamental.Tools.tuple.Pair;
import belmevo.app.ordersyncdal.OrderSyncDALModel;
import belmevo.app.ordersyncdal.OrderSyncDALRealmManager;
import belmevo.app.trackingdal.TrackingDALModel;
import belmevo.app.trackingdal.TrackingDALRealmManager;

class OrderSyncTask implements SyncListener {
    /**
     * Called once per batch that completes or fails, with the batch that submit() received.
     */
    interface SyncCallback {
        void onSyncFinished(boolean isSucceed, SyncBatch batch);
    }

    public static final String TAG = OrderSyncTask.class.getName();
    /**
     * Posted when both responses are already present right after the helpers execute, so the merge
     * runs on a later turn of the thread instead of inside submit().
     */
    private final Runnable completeRunnable = () -> onBatch(null);
    private final RequestHelper requestHelper;
    private final QueryHelper queryHelper;
    private TrackingDALRealmManager trackingDal;
    private OrderSyncDALRealmManager orderSyncDal;
    private SyncCallback callback;
    /**
     * Batch in flight, or null when idle; submit() refuses a new batch while this is set.
     */
    private SyncBatch pending;

    OrderSyncTask(TrackInfoRequester requester, OrderSyncRequestQueue queue, TrackingDALRealmManager trackingDal, OrderSyncDALRealmManager orderSyncDal) {
        this(trackingDal, orderSyncDal, new RequestHelper(requester, queue), new QueryHelper(requester, queue));
    }

    OrderSyncTask(TrackingDALRealmManager trackingDal, OrderSyncDALRealmManager orderSyncDal, RequestHelper requestHelper, QueryHelper queryHelper) {
        this.trackingDal = trackingDal;
        this.orderSyncDal = orderSyncDal;
        this.requestHelper = requestHelper;
        this.queryHelper = queryHelper;
        this.requestHelper.setListener(this);
        this.queryHelper.setListener(this);
    }

    @Override
    public void onError(VolleyError error) {
        // A failure from either helper fails the whole batch, and finish() cancels the other
        // helper.
        finish(false);
    }

    @Override
    public void onBatch(SyncBatch batch) {
        // Reached from each helper and from completeRunnable. The argument is ignored, and the
        // merge runs only once the pending batch holds both responses, so the first of the two
        // calls does nothing.
        if (pending.submitResponse == null || pending.updateResponse == null) {
            return;
        }
        AppLogger.log(TAG, "同步单号完成,写入数据库");
        pending.result = buildSyncResult(pending);
        finish(true);
    }

    private void finish(boolean isSucceed) {
        AppLogger.log(TAG, "调用回调,isSucceed:" + isSucceed);

        // pending is cleared before the callback so that the callback can submit or cancel without
        // being refused. Both helpers are cancelled so the other one stops for this batch.
        SyncBatch batch = pending;
        pending = null;
        requestHelper.cancel();
        queryHelper.cancel();
        callback.onSyncFinished(isSucceed, batch);
    }

    private SyncResult buildSyncResult(SyncBatch pending) {
        // A row whose JSON differs from the snapshot taken when the batch was built counts as
        // edited locally during the request. Rows added since then normally count too, because
        // their lookup gives null.
        List<TrackingDALModel> localTrackList = trackingDal.getAll();
        // TODO: 在请求时标记，而不是在完成时判断
        // NOTE: 用json的字符串做比较，有一定概率出现判断误差（如果属性排序不同）
        for (TrackingDALModel trackingDALModel : localTrackList) {
            if (!TextUtils.equals(trackingDALModel.getSyncJson(), pending.syncJsons.get(trackingDALModel.getTrackNo()))) {
                pending.localChanged.add(trackingDALModel.getTrackNo());
            }
        }

        // Starts as the locally edited trackNos and grows with each track handled. It keeps server
        // data off local edits, and it makes the first answer for a trackNo the only one applied.
        Set<String> pendingSet = new HashSet<>(pending.localChanged);

        // 构造结果
        // 新添&变更单号信息
        SyncResult syncResult = new SyncResult();
        List<Pair<TrackingDALModel, OrderSyncDALModel>> results = new ArrayList<>();
        // Submit answers are applied before update answers, so a trackNo present in both takes the
        // submit version.
        for (TrackInfo trackInfo : pending.submitResponse.trackInfos.values()) {
            String trackNo = trackInfo.getTrackNo();
            if (pendingSet.contains(trackNo)) {
                continue;
            }
            results.add(syncTrack(trackInfo, syncResult));
            pendingSet.add(trackNo);
        }
        for (TrackInfo trackInfo : pending.updateResponse.trackInfos.values()) {
            String trackNo = trackInfo.getTrackNo();
            if (pendingSet.contains(trackNo)) {
                continue;
            }
            results.add(syncTrack(trackInfo, syncResult));
            pendingSet.add(trackNo);
        }

        // 删除单号信息
        Set<String> deletedTrackNos = new HashSet<>(pending.meta.deletedTrackNos);
        deletedTrackNos.addAll(pending.submitResponse.deletedTrackNos);
        deletedTrackNos.addAll(pending.updateResponse.deletedTrackNos);
        // Deletions come from the batch metadata and both responses. A trackNo edited locally, or
        // already added or updated in this round, is not deleted. Example: if the update response
        // deletes A but the submit response carries A, A is kept and updated.
        for (String trackNo : deletedTrackNos) {
            if (pendingSet.contains(trackNo)) {
                continue;
            }
            syncResult.deleted.add(trackNo);
            pendingSet.add(trackNo);
        }

        commitChanges(results, syncResult.deleted);

        return syncResult;
    }

    void commitChanges(List<Pair<TrackingDALModel, OrderSyncDALModel>> results, Set<String> deleted) {
        // Each snapshot row carries the JSON its tracking row had after the server fields were
        // copied in. Deleted trackNos are removed from both tables.
        orderSyncDal.copyOrUpdate(ListMapper.map(results, p -> p.second).toArray(new OrderSyncDALModel[0]));
        orderSyncDal.deleteByKeys(deleted.toArray(new String[0]));

        trackingDal.copyOrUpdate(ListMapper.map(results, p -> p.first).toArray(new TrackingDALModel[0]));
        trackingDal.deleteByKeys(deleted.toArray(new String[0]));
    }

    /**
     * The carrier and archive comparisons must run here, before buildPair copies the server values
     * over the local ones. After that copy, the values would always match.
     */
    private Pair<TrackingDALModel, OrderSyncDALModel> syncTrack(TrackInfo trackInfo, SyncResult syncResult) {
        String trackNo = trackInfo.getTrackNo();
        TrackingDALModel trackModel = trackingDal.findByTrackNo(trackNo);
        if (trackModel == null) {
            // 新增单号
            trackModel = new TrackingDALModel();
            trackModel.setTrackNo(trackNo);

            // New rows start from resetModel with trackRet -1000, the same value resetTracking
            // uses after a carrier change.
            trackingDal.resetModel(trackModel);
            trackModel.setTrackRet(-1000);

            syncResult.added.add(trackModel);
        } else {
            // 修改单号
            syncResult.updated.add(trackModel);

            // 归档状态更新，不清除轨迹
            if (trackModel.getArchived() != trackInfo.getArchived()) {
                syncResult.archiveChanged.add(trackNo);
            }

            // 物流商更换，清除轨迹
            if (trackModel.getFirstCarrier() != trackInfo.getFirstCarrier()
                    || trackModel.getSecondCarrier() != trackInfo.getSecondCarrier()) {
                // A carrier change clears the tracking data and skips the unread check. Otherwise
                // a track with newer events is marked unread.
                resetTracking(trackModel);
                syncResult.carrierChanged.add(trackNo);
            } else if (needsUpdate(trackInfo, trackModel)) {
                // 比较同步包裹轨迹信息是否最新
                syncResult.unread.add(trackNo);
                trackModel.setHadRead(false);
            }
        }

        return buildPair(trackInfo, trackModel);
    }

    private Pair<TrackingDALModel, OrderSyncDALModel> buildPair(TrackInfo trackInfo, TrackingDALModel trackModel) {
        Date serverLastModifiedTime = DateTools.parse(trackInfo.getLastModifiedTime());
        trackModel.setTrackNoAlias(trackInfo.getTrackNoAlias());
        trackModel.setFirstCarrier(trackInfo.getFirstCarrier());
        trackModel.setSecondCarrier(trackInfo.getSecondCarrier());
        trackModel.setTrackStateType(trackInfo.getTrackStateType());
        trackModel.setArchived(trackInfo.getArchived());
        trackModel.setFirstCarrierUser(trackInfo.getFirstCarrierUser());
        trackModel.setSecondCarrierUser(trackInfo.getSecondCarrierUser());

        trackModel.setTagType(trackInfo.getTagType());
        trackModel.setTrackInfoID((trackInfo.getTrackInfoId()));

        String latestEvent = trackInfo.getLatestEvent();
        // The server's latest event and package state are taken only when the server has an event
        // and the local row has no track result, as for new rows or rows just cleared by a carrier
        // change.
        if (!TextUtils.isEmpty(latestEvent) && TextUtils.isEmpty(trackModel.getTrackResult())) {
            trackModel.setPackageState(trackInfo.getPackageState());
            trackModel.setLatestEvent(latestEvent);
        }

        OrderSyncDALModel orderSyncDALModel = new OrderSyncDALModel();
        orderSyncDALModel.setTrackNo(trackInfo.getTrackNo());
        orderSyncDALModel.setServerLastModifiedTime(serverLastModifiedTime);
        // The JSON is read after the fields above are set, so the snapshot reflects the merged
        // row.
        orderSyncDALModel.setSyncJson(trackModel.getSyncJson());

        return Pair.of(trackModel, orderSyncDALModel);
    }

    private void resetTracking(TrackingDALModel trackModel) {
        // 物流商修改，清空轨迹
        trackModel.setTrackResult(null);
        trackModel.setPackageState(0);
        trackModel.setLatestEvent(null);
        trackModel.setSpecialEvent(null);
        trackModel.setTrackTime(null);
        trackModel.setTrackRet(-1000);
        trackModel.setLatestUnreadEventHash(null);
        trackModel.setLatestUnreadTrackTime(null);
        // These carrier-user flags are cleared here, but buildPair sets them again from the server
        // right afterwards.
        trackModel.setFirstCarrierUser(false);
        trackModel.setSecondCarrierUser(false);

        trackModel.setTagType(null);
        trackModel.setTrackInfoID(null);
    }

    // 比较同步包裹轨迹信息是否最新
    private boolean needsUpdate(TrackInfo trackInfo, TrackingDALModel trackModel) {
        // Reports no new events when the server has no track state or track time, or when the
        // local track result is empty or cannot be parsed. Unreadable local JSON therefore yields
        // false instead of failing the merge.
        if (trackInfo.getTrackState() == 0 || TextUtils.isEmpty(trackInfo.getTrackTime())) {
            return false;
        }

        int trackInfoFirstCarrierCPCode = trackInfo.getFirstCarrier();
        int trackInfoSecondCarrierCPCode = trackInfo.getSecondCarrier();
        boolean isfirstTraceUser = trackInfo.getFirstTraceUser();
        boolean isSecondTraceUser = trackInfo.getSecondTraceUser();

        Date serverLastModifiedTime = DateTools.parse(trackInfo.getTrackTime());
        Integer serverTrackState = trackInfo.getTrackState();

        String trackResult = trackModel.getTrackResult();
        if (TextUtils.isEmpty(trackResult)) {
            return false;
        }

        TrackResult localTrackResult;
        try {
            localTrackResult = new Gson().fromJson(trackResult, TrackResult.class);
        } catch (Exception e) {
            return false;
        }
        if (localTrackResult == null) {
            return false;
        }
        int localTrackState = localTrackResult.getTrackState();
        int localSubTrackState = localTrackResult.getSubTrackState();
        boolean isFirstDelivered = TrackStateUtils.isDelivered(localTrackResult.getFirstState());
        boolean isSecondDelivered = TrackStateUtils.isDelivered(localTrackResult.getSecondState());

        Integer knownUnreadHash = trackModel.getLatestUnreadEventHash();
        Date knownUnreadTime = trackModel.getLatestUnreadTrackTime();


        // The decision itself comes from TrackStateUtils.hasNewEvents. It is given the last known
        // unread event hash and time, the local states and delivery flags, and the server's state,
        // track time, carriers and trace-user flags.
        return TrackStateUtils.hasNewEvents(knownUnreadHash, knownUnreadTime, localTrackState, localSubTrackState, isFirstDelivered, isSecondDelivered,
                serverTrackState, serverLastModifiedTime, trackInfoFirstCarrierCPCode, trackInfoSecondCarrierCPCode, isfirstTraceUser, isSecondTraceUser);

    }


    public void setCallback(SyncCallback callback) {
        this.callback = callback;
    }

    /**
     * Returns false without touching the batch while another is in flight; SubmitRunnable then
     * schedules another attempt.
     */
    boolean submit(SyncBatch batch) {
        if (pending != null) {
            AppLogger.log(TAG, "单号同步正在执行");
            return false;
        }

        AppLogger.log(TAG, "开始提交/获得更新");
        pending = batch;
        requestHelper.execute(batch);
        queryHelper.execute(batch);
        // If either response is still missing, the helpers' later onBatch or onError calls
        // complete the batch; otherwise completeRunnable is posted.
        if (batch.updateResponse == null || batch.submitResponse == null) {
            return true;
        }

        ThreadUtils.post(completeRunnable);
        return true;
    }

    void cancel() {
        // Unlike finish(), this fires no callback. The batch is dropped and any queued
        // completeRunnable is removed.
        pending = null;
        ThreadUtils.remove(completeRunnable);
        requestHelper.cancel();
        queryHelper.cancel();
    }
}
