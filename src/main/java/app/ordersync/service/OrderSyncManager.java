/*
 * Keeps the local tracking table and the server in step, using a second table of last-synced
 * snapshots to find what changed locally. A full sync starts in sync(): SyncRequester fetches and
 * hands its batch to onBatch, which passes it to OrderSyncTask. OrderSyncTask then reports back
 * through onSyncFinished. Local edits arrive through the Realm change listener and are debounced
 * by scheduleSync. SubmitRunnable then builds a batch with buildModifyRequest and submits it to
 * the same OrderSyncTask. syncState tells onSyncFinished which kind of batch ended, and started
 * gates sync() and change handling.
 */
package app.ordersync.service;

import android.text.TextUtils;

import com.android.volley.VolleyError;

import de.greenrobot.event.EventBus;

import core.lib.data.user.LoginState;
import app.core.business.account.NetworkEvent;
import app.core.business.ordersync.SyncConfig;
import app.core.business.ordersync.api.OrderSyncRequestQueue;
import app.core.business.ordersync.api.TrackInfoRequester;
import app.core.business.ordersync.api.model.Change;
import app.core.business.ordersync.service.model.ChangeSet;
import app.core.business.ordersync.service.model.SyncBatch;
import app.core.business.ordersync.service.model.SyncMeta;
import app.core.business.ordersync.service.model.SyncResult;
import app.core.business.ordersync.service.model.SyncResultEvent;
import app.core.business.ordersync.service.model.SyncStatusEvent;
import app.core.business.ordersync.service.request.SyncListener;
import app.core.business.ordersync.service.request.SyncRequester;
import common.base.tools.log.AppLogger;

import io.realm.OrderedRealmCollectionChangeListener;
import io.realm.RealmResults;

import java.util.List;
import java.util.Map;
import java.util.Set;

import belmevo.app.fundamental.Tools.ListMapper;
import belmevo.app.fundamental.Tools.SetUtils;
import belmevo.app.fundamental.Tools.ThreadUtils;
import belmevo.app.fundamental.Tools.lifecycleobserver.LifecycleObservable;
import belmevo.app.fundamental.Tools.lifecycleobserver.LifecycleValue;
import belmevo.app.ordersyncdal.OrderSyncDALModel;
import belmevo.app.ordersyncdal.OrderSyncDALRealmManager;
import belmevo.app.trackingdal.TrackingDALModel;
import belmevo.app.trackingdal.TrackingDALRealmManager;

public class OrderSyncManager implements OrderSyncTask.SyncCallback, SyncListener, SyncWatcher.SyncWatcherListener {
    public static final String TAG = OrderSyncManager.class.getName();
    private final SyncWatcher watcher;
    private final int submitDelay;
    private final int failureDelay;
    /**
     * Posted with failureDelay after a failed full sync; sync() removes any queued copy so retries
     * do not stack.
     */
    private final Runnable syncRunnable = this::sync;
    private final Runnable submitRunnable = new SubmitRunnable(this);
    private LifecycleObservable<SyncStatusEvent> statusSubject = new LifecycleObservable<>();
    private TrackingDALRealmManager trackingDal;
    private OrderSyncDALRealmManager orderSyncDal;
    private OrderedRealmCollectionChangeListener<RealmResults<TrackingDALModel>> changeListener;
    @Deprecated
    private final EventBus eventBus;
    private final LoginState loginState;
    private SyncRequester syncRequester;
    /**
     * Package-private so SubmitRunnable can submit batches to it directly.
     */
    OrderSyncTask orderTask;
    /**
     * Full-sync state: 0 while a full sync runs, 1 before any run and after a successful one, -1
     * after a failure. onSyncFinished reads it to tell a full-sync batch from a local-change
     * submit.
     */
    private int syncState = 1;
    /**
     * Set when a full sync succeeds and cleared by stop() or a failed change submit. While it is
     * false, a successful change submit starts a new full sync.
     */
    private boolean modifyInProgress = false;
    private boolean started = false;

    OrderSyncManager(LoginState watcherLoginState, TrackInfoRequester requester, OrderSyncRequestQueue queue,
                     SyncConfig settings, TrackingDALRealmManager trackingDal,
                     OrderSyncDALRealmManager orderSyncDal, LoginState loginState) {

        // The two LoginState arguments go to different places: the first only to the SyncWatcher,
        // the second to this manager's listener registration and start check.
        this(
                new SyncWatcher(trackingDal, orderSyncDal, watcherLoginState),
                new OrderSyncTask(requester, queue, trackingDal, orderSyncDal),
                new SyncRequester(requester, queue, trackingDal, orderSyncDal),
                trackingDal, orderSyncDal, loginState, null, settings);
    }

    private OrderSyncManager(SyncWatcher watcher, OrderSyncTask orderTask, SyncRequester syncRequester,
                             TrackingDALRealmManager trackingDal, OrderSyncDALRealmManager orderSyncDal,
                             LoginState loginState, EventBus eventBus, SyncConfig config) {
        this.watcher = watcher;
        this.orderTask = orderTask;
        this.syncRequester = syncRequester;
        this.trackingDal = trackingDal;
        this.orderSyncDal = orderSyncDal;
        // The package constructor passes null, so managers built through it get a bus of their
        // own, reachable by subscribers only through register().
        this.eventBus = eventBus == null ? new EventBus() : eventBus;
        this.loginState = loginState;
        this.submitDelay = config.getSubmitDelay();
        this.failureDelay = config.getFailureDelay();

        // 同步状态变化同时通过事件总线发出
        statusSubject.value.observe(this.eventBus::post);

        this.syncRequester.setListener(this);
        this.orderTask.setCallback(this);
        this.watcher.setListener(this);

        changeListener = (results, changeSet) -> onDataChanged();
        // Without tracking results no listener is attached, and local edits then never schedule a
        // submit.
        if (trackingDal.getRealmResults() != null) {
            trackingDal.getRealmResults().addChangeListener(changeListener);
        }

        loginState.addListener(this);

        // Starts at once only for a logged-in user whose status is 4; otherwise started stays
        // false and sync() and change handling do nothing.
        boolean isStart = loginState.isLoggedIn() && loginState.getUser() != null && loginState.getUser().getStatus() == 4;
        if (isStart) {
            startSync();
        }
    }

    /**
     * Cancels the full fetch and any running batch, and drops a queued debounced submit. A failure
     * retry that is already posted stays queued, but sync() returns early while started is false.
     */
    private void stop() {
        started = false;
        syncRequester.cancel();
        orderTask.cancel();
        modifyInProgress = false;
        ThreadUtils.remove(submitRunnable);
    }

    private void startSync() {
        started = true;
        sync();
    }

    /**
     * Changes reported while SyncRequester is still fetching are dropped here rather than queued.
     */
    private void onDataChanged() {
        if (!started) {
            return;
        }

        if (syncRequester.isRunning()) {
            return;
        }

        AppLogger.log(TAG, "监听到数据库变动");
        scheduleSync();
    }

    final void scheduleSync() {
        // Removing before posting makes this a debounce: several changes within submitDelay produce
        // one submit.
        ThreadUtils.remove(submitRunnable);
        ThreadUtils.postDelayed(submitRunnable, submitDelay);
    }

    /**
     * Status -1 only stops. An available network stops and then restarts, so the fresh full sync
     * begins with no leftover request or submit.
     */
    public void onEventMainThread(NetworkEvent event) {
        if (event.getStatus() == -1) {
            stop();
        } else if (event.isAvailable()) {
            stop();
            startSync();
        }
    }

    /**
     * Diffs the tracking table against the snapshot table by trackNo and returns null when nothing
     * differs. syncJsons records every tracking row's current JSON, not only the changed ones, so
     * OrderSyncTask can later tell which rows were edited while the request was in flight.
     */
    final SyncBatch buildModifyRequest() {
        ChangeSet c = new ChangeSet();

        AppLogger.log(TAG, "数据库有变动,提交修改");
        List<TrackingDALModel> trackingList = trackingDal.getAll();
        List<OrderSyncDALModel> orderSyncList = orderSyncDal.getAll();

        Map<String, TrackingDALModel> trackingMap = ListMapper.toMap(trackingList, TrackingDALModel::getTrackNo, p -> p);
        Set<String> trackingKeys = trackingMap.keySet();
        Map<String, OrderSyncDALModel> orderSyncDALModelMap = ListMapper.toMap(orderSyncList, OrderSyncDALModel::getTrackNo, p -> p);
        Set<String> orderSyncKeys = orderSyncDALModelMap.keySet();

        // Example: tracking A,B,C and snapshots B,C,D, with B's JSON equal and C's different, give
        // add A (1), delete D (4) and update C (2); B is left out.
        Set<String> addKeys = SetUtils.difference(trackingKeys, orderSyncKeys);
        Set<String> deleteKeys = SetUtils.difference(orderSyncKeys, trackingKeys);
        Set<String> updateKeys = SetUtils.intersection(trackingKeys, orderSyncKeys);
        updateKeys = SetUtils.filter(updateKeys, trackNo -> {
            TrackingDALModel trackingDALModel = trackingMap.get(trackNo);
            OrderSyncDALModel orderSyncDALModel = orderSyncDALModelMap.get(trackNo);
            if (trackingDALModel == null || orderSyncDALModel == null) {
                return false;
            }
            return !TextUtils.equals(trackingDALModel.getSyncJson(), orderSyncDALModel.getSyncJson());
        });

        for (String trackNo : addKeys) {
            TrackingDALModel trackingDALModel = trackingMap.get(trackNo);
            if (trackingDALModel == null) {
                continue;
            }
            c.items.put(trackNo, new Change(trackingMap.get(trackNo), 1));
        }
        for (String trackNo : deleteKeys) {
            OrderSyncDALModel orderSyncDALModel = orderSyncDALModelMap.get(trackNo);
            if (orderSyncDALModel == null) {
                continue;
            }
            // Deletes are built from the snapshot row because the tracking row is gone; a null
            // Change leaves that trackNo out of the batch.
            Change d = Change.fromOrderSync(orderSyncDALModel, 4);
            if (d == null) {
                continue;
            }
            c.items.put(trackNo, d);
        }
        for (String trackNo : updateKeys) {
            TrackingDALModel trackingDALModel = trackingMap.get(trackNo);
            if (trackingDALModel == null) {
                continue;
            }
            c.items.put(trackNo, new Change(trackingMap.get(trackNo), 2));
        }

        if (c.items.isEmpty()) {
            // 没有变动
            return null;
        }

        SyncBatch b = new SyncBatch();
        b.changeSet = c;
        b.meta = new SyncMeta();
        b.syncJsons.putAll(ListMapper.toMap(trackingList, TrackingDALModel::getTrackNo, TrackingDALModel::getSyncJson));

        return b;
    }

    /**
     * Starts a full sync. It returns early when stopped or when a fetch is already running, so
     * calls made during a fetch are dropped, not queued.
     */
    public void sync() {
        // 不可用,取消
        if (!started) {
            AppLogger.log(TAG, "服务未启动,不执行同步");
            return;
        }

        if (syncRequester.isRunning()) {
            AppLogger.log(TAG, "同步请求正在执行");
            return;
        }
        AppLogger.log(TAG, "开始同步单号");

        // The full sync supersedes any change submit, and OrderSyncTask accepts only one batch at
        // a time. So the running batch is cancelled and queued submits and retries are removed
        // before requesting.
        orderTask.cancel();
        ThreadUtils.remove(submitRunnable);
        ThreadUtils.remove(syncRunnable);
        // Marks that the next onSyncFinished belongs to this full sync.
        syncState = 0;
        syncRequester.request();
    }

    @Override
    public void onSyncResult(SyncResult result) {
        // Result action 3 is posted only when the fetch reports at least one deleted trackNo.
        if (result != null && result.deleted.size() > 0) {
            postResult(3, result);
        }
    }

    @Override
    public void onBatch(SyncBatch batch) {
        orderTask.submit(batch);
    }

    @Override
    public void onError(VolleyError err) {
        AppLogger.log(TAG, "获取全部请求网络错误,同步失败:%s", err);
        // A failed fetch publishes status -1 and retries the full sync after failureDelay.
        syncState = -1;
        statusSubject.setValue(new SyncStatusEvent(syncState, null));
        ThreadUtils.postDelayed(syncRunnable, failureDelay);
    }

    @Override
    public void onSyncFinished(boolean isSucceed, SyncBatch batch) {
        // 0 means the finished batch is the full sync started in sync(); any other value means it
        // was a local-change submit.
        if (syncState == 0) {
            if (isSucceed) {
                // From here on, successful change submits no longer trigger another full sync
                // until a submit fails or stop() runs.
                modifyInProgress = true;
                syncState = 1;
                AppLogger.log(TAG, "同步单号完成,标记未读单号%s", batch.result.unread);
                postResult(0, batch.result);
            } else {
                syncState = -1;
                AppLogger.log(TAG, "同步失败");
                ThreadUtils.postDelayed(syncRunnable, failureDelay);
            }
            // Published for both outcomes, carrying 1 on success and -1 on failure.
            statusSubject.setValue(new SyncStatusEvent(syncState, batch.result));
        } else {
            if (isSucceed) {
                // True only before any full sync has succeeded, after stop(), or after a failed
                // submit; the new full sync then reconciles with the server.
                if (!modifyInProgress) {
                    sync();
                }
                AppLogger.log(TAG, "修改提交完成");
                postResult(1, batch.result);
            } else {
                // A failed submit is not retried here. Clearing the flag makes the next successful
                // submit start a full sync.
                modifyInProgress = false;
                AppLogger.log(TAG, "修改提交失败");
            }
        }
    }

    //region 事件反馈
    public void unregister(Object subscriber) {
        eventBus.unregister(subscriber);
    }

    /**
     * The check makes registering the same subscriber more than once harmless.
     */
    public void register(Object subscriber) {
        if (!eventBus.isRegistered(subscriber)) {
            eventBus.register(subscriber);
        }
    }

    /**
     * Action codes used in this class: 0 after a full sync, 1 after a change submit, 3 for
     * deletions reported by the fetch.
     */
    private void postResult(int action, SyncResult info) {
        eventBus.post(new SyncResultEvent(action, info));
    }

    public LifecycleValue<SyncStatusEvent> getStatusObserver() {
        return statusSubject.value;
    }
}
