/*
 * Backs one page of the result pager, bound to a single track number and to the page-level view
 * model that owns its lifecycle, navigator and messenger. The constructor loads the stored model
 * into trackModel, then subscribes refresh tasks to the store, the carrier store and the
 * translation observable. When the store changes, trackModel is re-read and the derived caches are
 * invalidated; a carrier or translation change invalidates just its own cache. Each cache computes
 * lazily from trackModel and yields null once the number is gone. The action methods write to the
 * store or carrier store, and those writes reach the UI through the same subscriptions.
 */
package belmevo.app.ui.track.page.trackresult.viewmodel;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.ObservableField;
import androidx.lifecycle.Lifecycle;

import lib.app.track.ui.component.AppComponent;

import com.google.android.gms.common.util.CollectionUtils;
import com.google.gson.Gson;

import common.base.tools.log.AppLogger;
import shared.app.foundation.log.EventLogger;
import shared.app.locale.text.ErrorMessages;
import common.app.resource.strings.TitleStrings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.model.TrackResult;
import belmevo.app.commonbusinesslayer.carrier.selection.CarrierStore;
import belmevo.app.commonbusinesslayer.carrier.selection.TrackCarriers;
import belmevo.app.commonbusinesslayer.translation.engine.TrackInfoExtractor;
import belmevo.app.fundamental.Tools.lifecycleobserver.LifecycleValue;
import belmevo.app.trackingdal.TrackingDALModel;
import belmevo.app.trackingdal.TrackingDALRealmManager;
import belmevo.app.uikit.utils.CacheField;
import belmevo.app.uikit.utils.navigation.NavigationTarget;

public class TrackResultItemViewModel
{
    public static final String TAG = TrackResultItemViewModel.class.getName();
    private final AppComponent appComponent = AppComponent.getInstance();
    /**
     * ResultRefreshTask reads this field to re-query the model on every store change.
     */
    final TrackingDALRealmManager trackingDal = appComponent.getTrackingDal();

    private final CarrierStore carrierStore = appComponent.getCarrierStore();
    private final TrackInfoExtractor trackInfoExtractor = appComponent.getTrackInfoExtractor();
    private final Set<LifecycleValue.Subscription> subscriptions = new HashSet<>();
    public final TrackResultViewModel parentViewModel;
    public final String trackNo;
    /**
     * Holds null when the number is not stored (for example after deletion), and every cache below
     * checks for that first.
     */
    public final ObservableField<TrackingDALModel> trackModel = new ObservableField<>();
    public TrackResultItemViewModel(TrackResultViewModel viewModel, String trackNo)
    {
        this.trackNo = trackNo;
        // The model is loaded before subscribing, so the caches have a value to compute from even
        // before the first change notification arrives.
        this.trackModel.set(this.trackingDal.findByTrackNo(trackNo));
        this.parentViewModel = viewModel;
        Lifecycle lifecycle = this.parentViewModel.getLifecycle();
        // All three subscriptions use the parent's lifecycle, so they are tied to the page, not to
        // this item; the returned handles are kept in subscriptions.
        subscriptions.add(trackingDal.getChangeObservable().observe(lifecycle, new ResultRefreshTask(this, trackNo)));

        subscriptions.add(carrierStore.getObservable().observe(lifecycle, new CarrierRefreshTask(this)));

        subscriptions.add(trackInfoExtractor.getTranslationObservable().observe(lifecycle, new TranslationRefreshTask(this)));
    }


    public CacheField<Map<String, String>> getTranslationCache()
    {
        return translationCache;
    }

    public CacheField<TrackResult> getTrackResult()
    {
        return trackResultCache;
    }

    /**
     * Returns the carrier-store entry keyed by the model's track number. Without an entry, the
     * store's lookup result is passed through as-is.
     */
    public final CacheField<TrackCarriers> carrierCache = new CacheField<TrackCarriers>()
    {
        @Override
        protected TrackCarriers compute()
        {
            TrackingDALModel trackingDALModel = trackModel.get();
            if (trackingDALModel == null)
            {
                return null;
            }
            return carrierStore.getCarriers().get(trackingDALModel.getTrackNo());
        }
    };

    /**
     * Translated texts for the current model, as produced by the extractor for its stored data;
     * TranslationRefreshTask clears it when translations change.
     */
    public final CacheField<Map<String, String>> translationCache = new CacheField<java.util.Map<String, String>>()
    {
        @Override
        protected Map<String, String> compute()
        {

            TrackingDALModel trackingDALModel = trackModel.get();
            if (trackingDALModel == null)
            {
                return null;
            }
            return trackInfoExtractor.extract(trackingDALModel);
        }

    };

    /**
     * Parses the model's special-event JSON, an object whose "d" array holds integers. For
     * example, {"d":[3,7]} gives [3,7] and {"d":[]} gives an empty list. A null field gives null.
     */
    public final CacheField<List<Integer>> specialEvents = new CacheField<List<Integer>>()
    {
        @Override
        protected List<Integer> compute()
        {
            TrackingDALModel trackingDALModel = trackModel.get();
            if (trackingDALModel == null)
            {
                return null;
            }

            List<Integer> r = null;
            String specialEvent = trackingDALModel.getSpecialEvent();
            if (specialEvent != null)
            {
                r = new ArrayList<>();
                try
                {
                    JSONObject obj = new JSONObject(specialEvent);
                    // A missing "d", a non-array "d" or a non-integer element throws
                    // JSONException. The catch then drops any partially filled list and returns
                    // null.
                    JSONArray specials = obj.getJSONArray("d");
                    for (int i = 0; i < specials.length(); i++)
                    {
                        r.add(specials.getInt(i));
                    }
                }
                catch (JSONException e)
                {
                    //如果解析有问题，那就直接不记录error类型
                    r = null;
                    AppLogger.log(TAG, "JSON解析失败" + specialEvent);
                }
            }
            return r;
        }
    };

    /**
     * Deserializes the model's stored result JSON with Gson. A null or empty string gives null
     * without parsing, and any exception from Gson is logged and also gives null.
     */
    final CacheField<TrackResult> trackResultCache = new CacheField<TrackResult>()
    {
        @Override
        protected TrackResult compute()
        {
            TrackingDALModel trackingDALModel = trackModel.get();
            if (trackingDALModel == null)
            {
                return null;
            }
            String result = trackingDALModel.getTrackResult();
            TrackResult trackResult = null;
            if (!TextUtils.isEmpty(result))
            {
                try
                {
                    Gson gson = new Gson();
                    trackResult = gson.fromJson(result, TrackResult.class);
                }
                catch (Exception e)
                {
                    AppLogger.log(TAG, "JSON解析失败" + result);
                    trackResult = null;
                }
            }
            return trackResult;
        }
    };


    //恢复运单
    public void restoreTrack()
    {
        // The single-element list lets this method reuse the store's list-based lookup and batch
        // update.
        List<String> trackNoList = Collections.singletonList(trackNo);
        //添加数量不能超出上限
        int existCount = trackingDal.getUnarchivedModels().size();
        int limit = appComponent.getTrackQuota().getMaxTrackCount();
        // Quota check against currently unarchived numbers. With limit 200 and 199 existing,
        // 1+199=200 is allowed. With 200 existing, it is refused and the remaining count is 0.
        if (trackNoList.size() + existCount > limit)//单号总量超出限制
        {
            // This can be negative when the existing count already exceeds the limit, for example
            // 205 against 200 gives -5. The message therefore clamps it to 0.
            int remainLimit = limit - existCount;
            // {0} in the localized template receives the existing count and {1} receives the
            // remaining slots.
            String errorStr = ErrorMessages.trackLimit.forCode("-11010106")
                    .replace("{0}", existCount+"")
                    .replace("{1}", (remainLimit <= 0 ? 0 : remainLimit)+"");
            parentViewModel.messenger.show(errorStr);
            return;
        }

        // 查询数据库的运单
        List<TrackingDALModel> models = trackingDal.getModelListByTrackNoList(trackNoList);

        // If the number is no longer stored there is nothing to restore, so no message or event is
        // produced.
        if (CollectionUtils.isEmpty(models))
        {
            return;
        }
        // Each model gets a distinct timestamp just after now, increasing with i, so that updated
        // models keep a defined order by update time.
        for (int i = 0; i < models.size(); i++)
        {
            TrackingDALModel model = models.get(i);
            // 有序
            model.setLatestUpdateTime(new Date(System.currentTimeMillis() + 1 + i));
            model.setArchived(false);
        }

        // 批量保存
        trackingDal.updateExisting(models.toArray(new TrackingDALModel[0]));

        parentViewModel.messenger.show(TitleStrings.trackSaved.get());

        //统计   搜索 包裹(归档)-激活
        EventLogger.trackValue("结果页-单号操作", "激活", models.get(0).getArchived() ? 1L : 0L);
    }

    //归档
    public void archive()
    {
        List<String> trackNoList = Collections.singletonList(trackNo);
        // The prompt is skipped when any archived number already exists or when the category
        // repository reports that archiving is not confirmed.
        boolean hasShowArchivePrompt = trackingDal.getArchivedModels().size() != 0 || !AppComponent.getInstance().getCategoryRepository().isArchiveConfirmed();
        if (!hasShowArchivePrompt)//首次弹窗
        {
            Bundle bundle = new Bundle();
            bundle.putString("trackNo", trackNo);
            // The prompt page returns through TrackResultViewModel.onActivityResult under request
            // code 20007, which builds a new item for this number and calls archive again.
            parentViewModel.navigator.navigate(new NavigationTarget(20007, bundle));
        }
        else
        {
            // 查询数据库的运单
            List<TrackingDALModel> models = trackingDal.getModelListByTrackNoList(trackNoList);

            if (CollectionUtils.isEmpty(models))
            {
                return;
            }
            for (int i = 0; i < models.size(); i++)
            {
                TrackingDALModel model = models.get(i);
                // 有序
                model.setLatestUpdateTime(new Date(System.currentTimeMillis() + 1 + i));
                // Archiving also marks the number as read, so an archived number never stays
                // unread.
                model.setArchived(true);
                model.setHadRead(true);
            }

            // 批量保存
            trackingDal.updateExisting(models.toArray(new TrackingDALModel[0]));

            parentViewModel.messenger.show(TitleStrings.trackSaved.get());


            //统计   搜索 包裹(归档)-归档
            EventLogger.trackValue("结果页-单号操作", "归档", models.get(0).getArchived() ? 1L : 0L);
        }

        // Reached after archiving or after opening the prompt, but not when the number was no
        // longer stored.
        appComponent.getCategoryRepository().setArchiveHint(false);
    }

    /**
     * Clears this number's carrier-store entry; nothing happens when the model is no longer
     * stored.
     */
    public void removeCarrier()
    {
        TrackingDALModel trackingDALModel = trackModel.get();
        if (trackingDALModel != null)
        {
            Set<String> r = new HashSet<>();
            r.add(trackingDALModel.getTrackNo());
            carrierStore.remove(r);
        }
    }

    /**
     * Called from the page's onActivityResult for request code 20006. A number already missing
     * from the store is ignored.
     */
    void delete()
    {
        List<String> trackNoList = Collections.singletonList(trackNo);
        List<TrackingDALModel> models = trackingDal.getModelListByTrackNoList(trackNoList);
        if (CollectionUtils.isEmpty(models))
        {
            return;
        }

        trackingDal.deleteModels(models.toArray(new TrackingDALModel[0]));

        //统计  搜索 包裹(归档)-编辑页-删除
        EventLogger.trackValue("结果页-单号操作", "编辑页-删除", models.get(0).getArchived() ? 1L : 0L);
    }

    public void openEditPage(String eventPageToLog)
    {
        // Reads the store directly instead of trackModel, so a number removed since the last
        // refresh is still detected.
        TrackingDALModel model = trackingDal.findByTrackNo(trackNo);
        if (model == null)
        {
            AppLogger.log(TAG, "点击修改别名时单号已被删除(或者标记删除) currentTrackNo:%s ", trackNo);
            // Closes the result page with code 1 instead of opening the edit page for a number
            // that no longer exists.
            parentViewModel.navigator.finish(1);
            return;
        }

        Map<String, Object> context = new HashMap<>();
        context.put("trackNo", trackNo);
        context.put("from", eventPageToLog);
        parentViewModel.navigator.navigate(new NavigationTarget(10003, context));
    }

}
