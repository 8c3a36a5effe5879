/*
 * Drives the result page: it keeps the list of track numbers for one archive state, the number
 * currently shown, and page-wide actions such as translation and carrier changes. initialize picks
 * the starting number from the bundle or a deep link and fails when it is not stored. onBind then
 * subscribes to translation and store changes, creates the TranslateHelper and builds the number
 * list. Per-number pages come from createItemViewModel and share this object's lifecycle,
 * navigator and messenger. Results from other screens come back through onActivityResult and are
 * routed to archive, delete, refresh or carrier changes.
 */
package belmevo.app.ui.track.page.trackresult.viewmodel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.ObservableField;
import androidx.lifecycle.LifecycleOwner;

import lib.app.track.ui.component.AppComponent;
import base.app.ui.track.settings.CategoryRepository;

import common.base.tools.log.AppLogger;
import shared.app.foundation.log.EventLogger;
import base.common.res.text.CommonStrings;
import shared.app.locale.text.TrackStrings;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import belmevo.app.commonbusinesslayer.carrier.selection.CarrierStore;
import belmevo.app.commonbusinesslayer.carrier.selection.TrackCarriers;
import belmevo.app.commonbusinesslayer.translation.engine.TrackInfoExtractor;
import belmevo.app.fundamental.Tools.ListMapper;
import belmevo.app.fundamental.Tools.lifecycleobserver.LifecycleValue;
import belmevo.app.trackingdal.TrackingDALModel;
import belmevo.app.trackingdal.TrackingDALRealmManager;
import belmevo.app.uikit.databinding.observable.YQObservableString;
import belmevo.app.uikit.framework.toolbox.InstanceUtils;
import belmevo.app.uikit.framework.toolbox.MVVMViewModel;

public class TrackResultViewModel extends MVVMViewModel
{
    private static final String TAG = TrackResultViewModel.class.getSimpleName();
    private final AppComponent appComponent = AppComponent.getInstance();
    /**
     * Numbers shown in the pager, in the order the store returns the models. It stays null until
     * reloadTrackList first runs.
     */
    public final ObservableField<List<String>> trackNoList = new ObservableField<>();

    /**
     * 是否归档
     */
    @InstanceUtils.InstanceStateField
    public boolean archived = false;

    private final TrackingDALRealmManager trackingDal = appComponent.getTrackingDal();
    private final CarrierStore carrierStore = appComponent.getCarrierStore();

    final TrackInfoExtractor trackInfoExtractor = appComponent.getTrackInfoExtractor();

    /**
     * The number on screen. It is saved with instance state together with archived, so a recreated
     * page reloads the same list and selection.
     */
    @InstanceUtils.InstanceStateField
    public final YQObservableString currentTrackNo = new YQObservableString();

    public ObservableField<Boolean> hasResults = new ObservableField<>(false);
    private final Set<LifecycleValue.Subscription> subscriptions = new HashSet<>();
    /**
     * Created in onBind, so onTranslateClick must not run before binding.
     */
    private TranslateHelper translateHelper;

    /**
     * Rebuilds the list and keeps the selection as stable as possible. The old index is read
     * before the list is replaced: with [A,B,C] showing B, a new list [A,C] selects C (index 1).
     * If C is removed from [A,B,C], then min(2,1)=1 selects B.
     */
    final void reloadTrackList()
    {
        // 当前索引
        int curIndex = -1;
        List<String> curList = trackNoList.get();
        if (curList != null)
        {
            curIndex = curList.indexOf(currentTrackNo.get());
        }

        List<TrackingDALModel> models;
        if (archived)
        {
            models = trackingDal.getArchivedModels();
        }
        else
        {
            models = trackingDal.getUnarchivedModels();
        }
        // When no number is left in the current archive state, the page closes with code 1 instead
        // of showing an empty pager.
        if (models.isEmpty())
        {
            navigator.finish(1);
            return;
        }
        List<String> trackNos = ListMapper.map(models, new TrackNoConverter(this));
        trackNoList.set(trackNos);

        // The current number is still present (for example after an unrelated change), so it stays
        // selected and gets the selectTrackNo side effects again.
        if (trackNos.indexOf(currentTrackNo.get()) != -1)
        {
            selectTrackNo(currentTrackNo.get());
        }
        else if (curIndex == -1)
        {
            selectTrackNo(trackNos.get(0));
        }
        else
        {
            selectTrackNo(trackNos.get(Math.min(curIndex, trackNos.size() - 1)));
        }
    }

    /**
     * Returns false for an empty number or one the store no longer holds, and then leaves the
     * selection unchanged.
     */
    public boolean selectTrackNo(String currentTrackNo)
    {
        if (TextUtils.isEmpty(currentTrackNo))
        {
            return false;
        }

        //当前运单
        TrackingDALModel model = trackingDal.findByTrackNo(currentTrackNo);
        if (model == null)
        {
            return false;
        }

        // The archive state is taken only from the first number selected, so later selections
        // can't switch the page between archived and unarchived lists.
        if (TextUtils.isEmpty(this.currentTrackNo.get()))
        {
            //初始化
            archived = model.getArchived();
        }
        this.currentTrackNo.set(currentTrackNo);

        // The first view of an unread number marks it read in the store and copies its stored
        // carriers into the carrier store.
        if (!model.getHadRead())
        {
            model.setHadRead(true);
            trackingDal.updateExisting(model);
            saveCarriers(Collections.singletonList(model));
        }

        // A stored track status of -1000 also causes the model's carriers to be copied into the
        // carrier store.
        if (model.getTrackRet() != null && model.getTrackRet() == -1000)
        {
            saveCarriers(Collections.singletonList(model));
        }
        return true;
    }

    /**
     *
     * @return 是否消费
     */
    public boolean dismissTranslateHint()
    {
        // Returns true when the call consumed the event by hiding a visible translate hint.
        CategoryRepository categoryRepository = appComponent.getCategoryRepository();
        if (categoryRepository.isTranslateHintVisible())
        {
            categoryRepository.setTranslateHintVisible(false);
            return true;
        }
        return false;
    }

    public void onTranslateClick()
    {
        String currentTrackNo = this.currentTrackNo.get();
        // While the hint shows, a click only dismisses it; the translation itself starts on a
        // later click.
        if (appComponent.getCategoryRepository().isTranslateHintVisible())
        {
            appComponent.getCategoryRepository().setTranslateHintVisible(false);
        }
        else
        {
            // A carrier-store entry for this number makes the click show the in-progress message
            // and stop before any lookup or translation.
            if (carrierStore.getCarriers().get(currentTrackNo) != null)
            {
                messenger.show(CommonStrings.translatingInProgress.get());
                return;
            }
            if (trackingDal.findByTrackNo(currentTrackNo) == null)
            {
                AppLogger.log(TAG, "点击翻译时单号已被删除(或者标记删除) trackNo:%s ", currentTrackNo);
                navigator.finish(1);
                return;
            }
            translateHelper.onTranslateAction(currentTrackNo);

        }
    }

    @Override
    public boolean initialize(Bundle context, Intent intent)
    {
        //如果context有，则取context， 否则取intent
        String trackNo = context.getString("trackNo");
        // A number in the bundle wins. Otherwise the deep-link URL is uppercased and, if it starts
        // with the uppercased result prefix, the rest becomes the number, so "...result?nums=ab12"
        // yields "AB12". context must be non-null.
        if (TextUtils.isEmpty(trackNo))
        {
            if (intent != null)
            {
                String url = intent.getDataString();
                if (url != null)
                {
                    url = url.toUpperCase(Locale.ENGLISH);
                    String match = "parcelapp://m.parcel.example/result?nums=".toUpperCase(Locale.ENGLISH);
                    if (url.startsWith(match))
                    {
                        trackNo = url.replace(match, "");
                    }
                }
            }
        }
        //当前运单
        if(!selectTrackNo(trackNo))
        {
            // The base initialization runs only when the starting number exists in the store.
            return false;
        }

        return super.initialize(context, intent);
    }

    /**
     * Each call returns a new item that subscribes to this page's lifecycle; an empty number gives
     * null.
     */
    public TrackResultItemViewModel createItemViewModel(String trackNo)
    {
        if (TextUtils.isEmpty(trackNo))
        {
            return null;
        }
        return new TrackResultItemViewModel(this, trackNo);
    }

    /**
     * Order matters: subscriptions are made before the first reloadTrackList. translateHelper
     * exists before any translate click can be handled.
     */
    @Override
    public void onBind(LifecycleOwner owner)
    {
        super.onBind(owner);
        subscriptions.add(trackInfoExtractor.getTranslationObservable().observe(getLifecycle(), new HasResultsUpdater(this)));
        subscriptions.add(trackingDal.getChangeObservable().observe(getLifecycle(), new TrackListChangeObserver(this)));
        translateHelper = new TranslateHelper(this);
        // The pager's numbers are built once here; later store changes rebuild them.
        reloadTrackList();
    }

    /**
     * Builds carrier entries from the carriers stored on each model, skipping null models, and
     * writes them to the carrier store in one call.
     */
    public void saveCarriers(List<TrackingDALModel> trackingDALModels)
    {
        Set<TrackCarriers> r = new HashSet<>();
        for (TrackingDALModel model : trackingDALModels)
        {
            if (model == null)
            {
                continue;
            }
            TrackCarriers carriers = new TrackCarriers(model.getTrackNo(),
                    model.getFirstCarrier(), model.getSecondCarrier());
            r.add(carriers);
        }
        carrierStore.putAll(r);
    }

    /**
     * Refuses changes for missing or archived numbers. Otherwise it replaces only the chosen slot:
     * with stored first 100 and second 200, isFirst=false and carrier 300 give (100, 300).
     */
    public void changeCarrier(String currentTrackNo, int carrier, boolean isFirst, int hasResult)
    {
        // A carrier of 0 is not stored as the repository's carrier target, but the rest of the
        // method still runs with it.
        if (carrier != 0)
        {
            appComponent.getCategoryRepository().setCarrierTarget(carrier);
        }

        TrackingDALModel model = trackingDal.findByTrackNo(currentTrackNo);

        // The page is closed when the number has disappeared, the same as in the other click
        // handlers.
        if (model == null)
        {
            AppLogger.log(TAG, "匹配多个运输商情况下 点击修改运输商时单号已被删除(或者标记删除) currentTrackNo:%s ", currentTrackNo);
            navigator.finish(1);
            return;
        }

        //归档后拒绝修改
        if (model.getArchived())
        {
            messenger.show(TrackStrings.archivedNotEditable.get());
            return;
        }

        //统计 搜索 包裹(归档)-修改后运输商
        EventLogger.trackValue("结果页-指定运输商", (isFirst ? model.getFirstCarrier() : model.getSecondCarrier()) + "->" + carrier, hasResult);

        int first = isFirst ? carrier : model.getFirstCarrier();//目标运输商 还是 原始运输商
        int second = isFirst ? model.getSecondCarrier() : carrier;

        TrackCarriers carriers = new TrackCarriers(currentTrackNo, first, second);
        carrierStore.put(carriers);
    }

    /**
     * Only OK results with data are handled. ACTION_TYPE defaults to 0, so the 10002 carrier
     * branch is reached only when the type is neither 1 nor -1.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK || data == null)
        {
            return;
        }

        //分类型 统一 处理
        //点击后操作。
        int type = data.getIntExtra("ACTION_TYPE", 0);
        if (type == 1)
        {
            if (requestCode == 20007)
            {
                Bundle bundle = data.getBundleExtra("CONTEXT");
                if (bundle == null)
                {
                    return;
                }
                String trackNo = bundle.getString("trackNo");
                // A new item view model is made for the returned number because the original item
                // may no longer be available; archive then re-runs its prompt check and archives
                // the number.
                TrackResultItemViewModel itemViewModel = createItemViewModel(trackNo);
                if (itemViewModel == null)
                {
                    return;
                }
                itemViewModel.archive();
            }
            else if (requestCode == 20006)
            {
                Bundle bundle = data.getBundleExtra("CONTEXT");
                if (bundle == null)
                {
                    return;
                }
                String trackNo = bundle.getString("trackNo");
                TrackResultItemViewModel itemViewModel = createItemViewModel(trackNo);
                if (itemViewModel == null)
                {
                    return;
                }
                itemViewModel.delete();
            }
        }
        else if (type == -1)
        {
            // A result of type -1 from request 20009 makes the extractor refresh its translations.
            if (requestCode == 20009)
            {
                trackInfoExtractor.refresh();
            }
        }
        else if (requestCode == 10002)
        {
            //点击选择运输商
            int carrier = data.getIntExtra("KEY_CARRIER_ID", 0);
            // The CONTEXT bundle must be present here. Missing extras default to the first carrier
            // slot and a HAS_RESULT of 0.
            Bundle bundle = data.getBundleExtra("CONTEXT");
            changeCarrier(bundle.getString("trackNo"), carrier, bundle.getBoolean("IS_FIRST_CARRIER", true), bundle.getInt("HAS_RESULT", 0));
        }
    }

}
