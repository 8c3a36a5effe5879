/*
 * Keeps the main page's two track-number lists in step with tracking storage. refreshTrackNos runs
 * stored models through the shared filter state. onAttach subscribes that rebuild, an
 * automatic-refresh check, a refreshing-state update and a sync toast to their sources. User
 * actions write to storage and call onDataRefresh.notifyChanged, or they start screens whose
 * results come back through onActivityResult. refreshFromPull hands the first batch of active
 * models to the result manager.
 */
package belmevo.app.ui.track.page.trackmain.viewmodel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.ObservableField;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.common.util.CollectionUtils;
import com.google.gson.Gson;

import core.app.foundation.logging.Analytics;
import common.base.tools.log.AppLogger;
import shared.app.locale.text.ErrorMessages;
import lib.app.track.ui.component.AppComponent;
import app.ui.tracking.model.TrackTagModel;
import lib.app.track.ui.link.handler.UrlHandler;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import belmevo.app.commonbusinesslayer.track.result.TrackResultManager;
import belmevo.app.fundamental.Tools.ListMapper;
import belmevo.app.fundamental.Tools.SingleUIEvent;
import belmevo.app.fundamental.Tools.lifecycleobserver.LifecycleValue;
import belmevo.app.trackingdal.TrackingDALModel;
import belmevo.app.trackingdal.TrackingDALRealmManager;
import belmevo.app.uikit.databinding.observable.YQObservableBoolean;
import belmevo.app.uikit.framework.toolbox.MVVMViewModel;
import belmevo.app.uikit.utils.navigation.NavigationTarget;

/**
 * Main page view model. It holds the active and archived track number lists filtered by the
 * current filter, a refreshing flag, and the archive, restore and delete flows.
 */
public class TrackMainViewModel extends MVVMViewModel {
    private static final String logTag = TrackMainViewModel.class.getSimpleName();

    /**
     * Package-private so that MainRefreshRunnable can read the last refresh time through it.
     */
    final AppComponent appComponent = AppComponent.getInstance();

    /**
     * The active page observes this list, and refreshFromPull takes its leading entries, so
     * refresh order follows list order.
     */
    public ObservableField<List<String>> activeTrackNos = new ObservableField<>();
    /**
     * archiveTracks checks whether this list is empty to decide whether to show the guide.
     */
    public ObservableField<List<String>> archivedTrackNos = new ObservableField<>();
    final TrackingDALRealmManager trackingDal = appComponent.getTrackingDal();

    /**
     * Starts false. refreshFromPull does nothing while it is true, and ProgressCallback mirrors it
     * as the active page's loading indicator.
     */
    public ObservableField<Boolean> isRefreshing = new ObservableField<>(false);

    final TrackResultManager trackResultManager = appComponent.getTrackResultManager();
    /**
     * Shared state from AppComponent: getCurrentFilter supplies the item filter, applyFilter
     * changes it, and its observable triggers ReloadRunnable.
     */
    private final TrackFilterState filterState = appComponent.getTrackMainState();

    public boolean hasPendingRefresh = false;


    private Set<LifecycleValue.Subscription> subscriptions = new HashSet<>();

    /**
     * UnreadCountObserver posts sync texts here.
     */
    public final SingleUIEvent<String> toastEvent = new SingleUIEvent<>();

    /**
     * Starts true. TrackMainBinding observes it together with a list, and ListLoadedCallback
     * applies it as the refreshing state of a non-empty active page.
     */
    public YQObservableBoolean isLoadingEnabled = new YQObservableBoolean(true);

    /**
     * Both lists are rebuilt with the same current filter. Setting the fields notifies every
     * bound page.
     */
    final void refreshTrackNos() {
        // ActiveTrackNoConverter turns each kept model into its String entry, and the order
        // follows getUnarchivedModels.
        activeTrackNos.set(ListMapper.map(ListMapper.filter(trackingDal.getUnarchivedModels(), filterState.getCurrentFilter()), new ActiveTrackNoConverter(this)));
        archivedTrackNos.set(ListMapper.map(ListMapper.filter(trackingDal.getArchivedModels(), filterState.getCurrentFilter()), new ArchivedTrackNoConverter(this)));
    }

    /**
     * Reached only from a request-20003 result with ACTION_TYPE 1; an empty lookup returns without
     * notifying.
     */
    private void deleteTracks(List<String> trackNos) {
        List<TrackingDALModel> models = trackingDal.getModelListByTrackNoList(trackNos);
        if(CollectionUtils.isEmpty(models)) {
            return;
        }
        trackingDal.deleteModels(models.toArray(new TrackingDALModel[0]));
        onDataRefresh.notifyChanged();
    }

    @Override
    public boolean onCreate(Bundle arguments, Intent intent) {
        // A non-empty "url" argument is handed to UrlHandler with this navigator before the base
        // onCreate runs.
        if(arguments != null) {
            String url = arguments.getString("url");
            if(!TextUtils.isEmpty(url)) {
                new UrlHandler().handle(url, navigator);
            }
        }
        return super.onCreate(arguments, intent);
    }

    @Override
    public void onAttach(LifecycleOwner lifecycleOwner) {
        super.onAttach(lifecycleOwner);
        //侦听运单表的变化
        subscriptions.add(trackingDal.getChangeObservable().observe(getLifecycleOwner(), new MainRefreshRunnable(this)));
        //侦听筛选条件更改
        subscriptions.add(filterState.getFilterObservable().observe(getLifecycleOwner(), new ReloadRunnable(this)));
        // Result updates recompute isRefreshing, and sync status events may post a toast.
        subscriptions.add(trackResultManager.getUpdateObservable().observe(getLifecycleOwner(), new UpdateRefreshingRunnable(this)));
        subscriptions.add(appComponent.getSyncService().getStatusObserver().observe(getLifecycleOwner(), new UnreadCountObserver(this)));
        // Builds both lists once during attach, after all four subscriptions are registered.
        refreshTrackNos();
    }

    /**
     * 刷新单号
     */
    public void refreshTrack(String trackNo) {
        // Only stamps the model's latest update time with now and saves it; no result request is
        // sent here.
        TrackingDALModel model = trackingDal.findByTrackNo(trackNo);
        if(model == null) {
            return;
        }
        model.setLatestUpdateTime(new Date());
        trackingDal.updateExisting(new TrackingDALModel[]{model});
        onDataRefresh.notifyChanged();
    }

    /**
     * 将存档单号移回单号列表
     * @param trackNoList 订单号
     */
    public void restoreTracks(List<String> trackNoList) {
        List<TrackingDALModel> trackList = trackingDal.getModelListByTrackNoList(trackNoList);
        if(CollectionUtils.isEmpty(trackList)) {
            return;
        }
        // The quota counts all unarchived models, not the filtered activeTrackNos.
        int currentTracks = trackingDal.getUnarchivedModels().size();
        int limit = appComponent.getTrackQuota().getMaxTrackCount();
        // Example: with a limit of 100, 95 unarchived and 10 to restore, 105 > 100, so {0} becomes
        // 95 and {1} becomes 5. With 102 unarchived, {1} is clamped to 0. In both cases nothing is
        // restored.
        if(trackList.size() + currentTracks > limit) {
            int remaining = limit - currentTracks;
            String message = ErrorMessages.get("-11010106");
            // Without the message text the restore is dropped with no message shown.
            if(message == null) {
                return;
            }
            message = message.replace("{0}", String.valueOf(currentTracks));
            message = message.replace("{1}", String.valueOf(remaining > 0 ? remaining : 0));
            onDataRefresh.showMessage(message);
            return;
        }
        int delta = 0;
        // Each model gets a distinct time in lookup order: now+1 ms, now+2 ms and so on.
        for(TrackingDALModel track : trackList) {
            track.setLatestUpdateTime(new Date(System.currentTimeMillis() + ++delta));
            track.setArchived(false);
        }
        trackingDal.updateExisting(trackList.toArray(new TrackingDALModel[0]));
        onDataRefresh.notifyChanged();
    }

    /**
     * 修改别名打开备注页面
     */
    public void openRemarkPage(String trackNo) {
        TrackingDALModel trackingDALModel = trackingDal.findByTrackNo(trackNo);
        // A missing model only logs a warning, and nothing opens.
        if(trackingDALModel == null) {
            AppLogger.logWarning(logTag, "点击修改别名时单号已被删除(或者标记删除) trackNo:%s ", trackNo);
            return;
        }

        Map params = new HashMap<>();
        params.put("trackNo", trackNo);
        params.put("from", "首页-更多备注");
        // Target 10003 receives the track number and a fixed source label.
        navigator.navigate(new NavigationTarget(10003, params));
    }

    /**
     * 标记存档
     */
    public void archiveTracks(List<String> trackNoList) {

        // On a first archive with the guide enabled, storage is not changed yet. The numbers go to
        // request 20002, and its OK result with ACTION_TYPE 1 calls this method again.
        if(CollectionUtils.isEmpty(archivedTrackNos.get()) && appComponent.getPreferences().shouldShowGuide()) {
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("TRACK_NOS", new ArrayList<>(trackNoList));
            navigator.startForResult(20002, bundle);
        } else {
            List<TrackingDALModel> trackList = trackingDal.getModelListByTrackNoList(trackNoList);
            if(CollectionUtils.isEmpty(trackList)) {
                return;
            }
            int delta = 0;
            for(TrackingDALModel track : trackList) {
                track.setLatestUpdateTime(new Date(System.currentTimeMillis() + ++delta));
                track.setArchived(true);
                track.setHadRead(true);
            }
            trackingDal.updateExisting(trackList.toArray(new TrackingDALModel[0]));
            onDataRefresh.notifyChanged();
        }

        // The flag is cleared on both branches, so that second call takes the direct path.
        appComponent.getPreferences().setShowGuide(false);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled, and the extras read below come from the finished
        // screen.
        if(resultCode != Activity.RESULT_OK) {
            return;
        }
        if(requestCode == 20003) {
            Bundle bundle = data.getBundleExtra("CONTEXT");
            int action = data.getIntExtra("ACTION_TYPE", 0);
            if(action == 1) {
                deleteTracks(bundle.getStringArrayList("TRACK_NOS"));
            }
        } else if(requestCode == 20002) {
            Bundle bundle = data.getBundleExtra("CONTEXT");
            int action = data.getIntExtra("ACTION_TYPE", 0);
            if(action == 1) {
                archiveTracks(bundle.getStringArrayList("TRACK_NOS"));
            }
        } else if(requestCode == 20008) {
            int action = data.getIntExtra("ACTION_TYPE", -1);
            if(action != 1) {
                return;
            }
            Bundle extra = data.getBundleExtra("EXTRA");
            if(extra == null) {
                return;
            }
            // A value of 0 clears the filter and 4 opens request 20009. Any other value is stored
            // as a TrackTagModel with that type, serialized with Gson; for example, 2 gives a tag
            // whose type is 2.
            int type = extra.getInt("RESULT");
            if(type == 0) {
                filterState.applyFilter(null);
            } else if(type == 4) {
                navigator.startForResult(20009);
            }
            else {
                TrackTagModel tag = new TrackTagModel();
                tag.setType(type);
                filterState.applyFilter(new Gson().toJson(tag));
            }
        } else if(requestCode == 20009) {
            // Reapplies the filter saved in preferences, with no ACTION_TYPE check.
            filterState.applyFilter(appComponent.getPreferences().loadFilter());
        }
    }

    /**
     * Every call creates a new item with its own three subscriptions.
     */
    public TrackItemViewModel createTrackItemViewModel(String trackNo) {
        return new TrackItemViewModel(trackNo, this);
    }

    /**
     * 触发刷新，刷新列表中前若干个单号。
     */
    public void refreshFromPull(boolean pulled) {

        appComponent.getPreferences().setLastRefreshTime(new Date().getTime());

        // Skipped while isRefreshing is true, even though the last refresh time has already been
        // stamped above.
        if(Boolean.TRUE.equals(isRefreshing.get())) {
            return;
        }
        // The active list is the filtered one, so only models that pass the current filter are
        // refreshed.
        List<String> trackNos = activeTrackNos.get();
        if(CollectionUtils.isEmpty(trackNos)) {
            return;
        }
        // Example: a batch size of 20 with 7 active numbers refreshes 7, and with 50 it refreshes
        // the first 20.
        int count = Math.min(appComponent.getRefreshConfig().getRefreshPolicy().getBatchSize(), trackNos.size());
        List<TrackingDALModel> models = trackingDal.getModelListByTrackNoList(trackNos.subList(0, count));
        trackResultManager.refreshTracks(models);
        // The event name is the same either way; the last argument is 0 for a user pull and 1 for
        // the automatic call from MainRefreshRunnable.
        if(pulled) {
            Analytics.logEvent("首页-下拉刷新", String.valueOf(count), 0);
        } else {
            Analytics.logEvent("首页-下拉刷新", String.valueOf(count), 1);
        }
    }
}
