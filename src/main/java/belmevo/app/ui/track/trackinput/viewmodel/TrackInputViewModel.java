/*
 * Backs the track-number input screen: it holds the observable input text, carrier, remark, tag
 * and filter flag, and turns a query into stored tracking records and tracking requests.
 * onQueryClick parses the input and then posts an error on errorEvent, hands the first ten numbers
 * on through navigationEvent, or calls addTrackNos. Results from other screens arrive in
 * onActivityResult, which updates the same fields or also calls addTrackNos. addTrackNos checks
 * the quota, writes records through the tracking store and asks TrackResultManager to track them.
 * The filter flag is read from CategoryRepository at construction and written back in onStop.
 */
package belmevo.app.ui.track.trackinput.viewmodel;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import app.core.DuplicateChecker;
import app.core.business.user.quota.TrackQuota;
import common.base.tools.log.AppLogger;
import app.core.foundation.log.StatsLogger;
import app.core.text.MessageFormatter;
import app.core.text.resources.TrackInputTexts;
import lib.app.track.ui.component.AppComponent;
import base.app.ui.track.settings.CategoryRepository;
import app.ui.navigation.tagitem.TagItemPresenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import belmevo.app.commonbusinesslayer.TrackNOValidation;
import belmevo.app.commonbusinesslayer.track.result.TrackRequest;
import belmevo.app.commonbusinesslayer.track.result.TrackResultManager;
import belmevo.app.fundamental.Tools.ListMapper;
import belmevo.app.fundamental.Tools.SingleUIEvent;
import belmevo.app.trackingdal.TrackingDALModel;
import belmevo.app.trackingdal.TrackingDALRealmManager;
import belmevo.app.uikit.databinding.observable.YQObservableBoolean;
import belmevo.app.uikit.databinding.observable.YQObservableInt;
import belmevo.app.uikit.databinding.observable.YQObservableString;
import belmevo.app.uikit.framework.toolbox.InstanceUtils;
import belmevo.app.uikit.framework.toolbox.MVVMViewModel;
import belmevo.app.uikit.utils.navigation.NavigationTarget;

public class TrackInputViewModel extends MVVMViewModel implements TagItemPresenter.TagItemHost {

    public final static String TAG = TrackInputViewModel.class.getName();

    private final MessageFormatter errorFactory;
    private final TrackQuota limits;
    private CategoryRepository settings;
    private DuplicateChecker duplicateChecker;
    private TrackResultManager trackResultManager;

    TrackingDALRealmManager trackingDal;

    /**
     * Pulls every collaborator from the AppComponent singleton. Field initializers run before this
     * body, so filterEnabled and canFilter already exist when they are seeded from the
     * repository's settings.
     */
    public TrackInputViewModel() {
        AppComponent injector = AppComponent.getInstance();
        settings = injector.getCategoryRepository();
        filterEnabled.set(settings.isFilterEnabled());
        canFilter.set(settings.isFilterAvailable());
        trackingDal = injector.getTrackingDal();
        duplicateChecker = injector.getDuplicateChecker();
        errorFactory = injector.getMessageFormatter();
        limits = injector.getTrackQuota();
        trackResultManager = injector.getTrackResultManager();
    }


    /**
     * Unlike the fields below, canFilter carries no InstanceStateField mark and is set only from
     * the repository in the constructor.
     */
    public YQObservableBoolean canFilter = new YQObservableBoolean();
    @InstanceUtils.InstanceStateField
    public YQObservableBoolean filterEnabled = new YQObservableBoolean();
    @InstanceUtils.InstanceStateField
    public YQObservableString trackNoInput = new YQObservableString("");
    @InstanceUtils.InstanceStateField
    public YQObservableInt carrierId = new YQObservableInt(0);
    @InstanceUtils.InstanceStateField
    public YQObservableString remark = new YQObservableString("");
    @InstanceUtils.InstanceStateField
    public YQObservableInt tagKey = new YQObservableInt();

    /**
     * Set from the startInputScan flag in initialize. It is read when a 20000 result is not OK,
     * and cleared after a 20000 result unless the scanned text was empty.
     */
    @InstanceUtils.InstanceStateField
    private boolean scanPending;

    /**
     * remark and tagKey are exposed to the tag item presenter through these getters, so it works
     * on the same observables that addTrackNos reads.
     */
    @Override
    public YQObservableString getMemo() {
        return remark;
    }

    @Override
    public YQObservableInt getTagType() {
        return tagKey;
    }


    /**
     * Writes the current filter choice back to the repository, so the next constructed view model
     * starts from it.
     */
    @Override
    public void onStop(LifecycleOwner owner) {
        super.onStop(owner);

        settings.setFilterEnabled(filterEnabled.get());
    }

    /**
     * Replaces the input with TrackNOValidation's filtered text. When that text is empty an error
     * is posted and the field is still overwritten with it; otherwise a trailing line break is
     * appended. The stats event carries 1 when filtering is on, else 0.
     */
    public void onFilterClick() {
        String text = trackNoInput.get();
        String newText = TrackNOValidation.filter(text);
        if (TextUtils.isEmpty(newText)) {
            errorEvent.post(TrackInputTexts.filterEmpty.text());
        } else {
            newText += "\n";
        }
        AppLogger.info(TAG, "过滤按钮点击 过滤前文本: %s, 过滤后文本: %s", text, newText);
        trackNoInput.set(newText);
        StatsLogger.logEvent("单号输入页-辅助按钮", "筛选单号", filterEnabled.get() ? 1 : 0);
    }

    /**
     * Picks one of four outcomes by count: none posts an error, more than ten posts target 20003
     * with only the first ten, one is added after a remark-length check, and two to ten are added
     * directly.
     */
    public void onQueryClick() {
        String input = trackNoInput.get();

        List<String> trackNos;
        try {
            trackNos = TrackNOValidation.parse(input);
        } catch (TrackNOValidation.InvalidInputException e) {
            String message;

            // Types 0 and 1 get their own message and stats label; any other type falls back to
            // the invalid-input message and logs the raw text as a warning.
            switch (e.getType()) {
                case 0:
                    AppLogger.info(TAG, "文本包含非法字符");
                    StatsLogger.logEvent("单号输入页-查询异常前端", "特殊字符", filterEnabled.get() ? 1 : 0);
                    message = TrackInputTexts.invalidInput.text();
                    break;
                case 1:
                    StatsLogger.logEvent("单号输入页-查询异常前端", "长度限制", filterEnabled.get() ? 1 : 0);
                    AppLogger.info(TAG, "单个单号长度超长");
                    message = TrackInputTexts.trackNoTooLong.text();
                    break;
                default:
                    message = TrackInputTexts.invalidInput.text();
                    AppLogger.warn(TAG, "异常过滤结果 文本框内容:%s", input);
            }
            errorEvent.post(message);
            return;
        }
        int cnt = trackNos.size();
        if (cnt == 0) {
            AppLogger.info(TAG, "过滤后单号数量为0 单号:%s", trackNos);
            StatsLogger.logEvent("单号输入页-查询异常前端", "为空", filterEnabled.get() ? 1 : 0);
            errorEvent.post(TrackInputTexts.noTrackNo.text());
        } else if (cnt > 10) {
            // The subList is copied into a new ArrayList so the target holds its own list; with 13
            // numbers, only the first 10 are passed on.
            navigationEvent.post(new NavigationTarget(20003, new ArrayList<>(trackNos.subList(0, 10))));
            StatsLogger.logEvent("单号输入页-查询异常前端", "超过单次数量", filterEnabled.get() ? 1 : 0);
        } else if (cnt == 1) {
            // The 200-character remark limit applies only when filtering is off; a 250-character
            // remark with filtering on still proceeds, and addTrackNos then does not write the
            // remark.
            if (remark.get().length() <= 200 || filterEnabled.get()) {
                // Navigation is posted only when addTrackNos returns true: 10001 with the single
                // number first, then 1.
                if (addTrackNos(trackNos)) {
                    navigationEvent.post(new NavigationTarget(10001, trackNos.get(0)));
                    navigationEvent.post(new NavigationTarget(1));
                }
                AppLogger.info(TAG, "单个单号查询 单号:%s", trackNos);
            } else {
                errorEvent.post(errorFactory.format(-11010201, 200));
                StatsLogger.logEvent("单号输入页-查询异常前端", "备注超长", filterEnabled.get() ? 1 : 0);
            }
        } else {
            if (addTrackNos(trackNos)) {
                navigationEvent.post(new NavigationTarget(1));
            }
            AppLogger.info(TAG, "多个单号查询 单号:%s", trackNos);
        }
    }

    @Override
    public boolean initialize(Bundle instanceState, Intent intent) {
        // Returns false without an intent. instanceState is read directly below, so it must be
        // non-null.
        if (intent == null) {
            return false;
        }

        String action = intent.getAction();
        Uri uri = intent.getData();

        // A VIEW intent with a data URI supplies the number from its trackNo query parameter;
        // otherwise the trackNo extra is used. A missing or empty value is set as "" rather than
        // null.
        String trackNo = (Intent.ACTION_VIEW.equals(action) && uri != null)
                ? uri.getQueryParameter("trackNo")
                : intent.getStringExtra("trackNo");
        trackNo = TextUtils.isEmpty(trackNo) ? "" : trackNo;

        trackNoInput.set(trackNo);
        scanPending = instanceState.getBoolean("startInputScan", false);
        if (scanPending) {
            navigationEvent.post(new NavigationTarget(20001));
        }

        return true;
    }

    @Override
    public SingleUIEvent<NavigationTarget> getNavigationEvent() {
        return navigationEvent;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // In every case, data is read only after resultCode is RESULT_OK.
        switch (requestCode) {
            case 20000:
                if (resultCode == Activity.RESULT_OK) {
                    Bundle bundle = data.getExtras();
                    String scanTrackNos = bundle.getString("SCAN_RESULT");
                    String trackNos = trackNoInput.get();
                    // An empty scan returns here, before scanPending is cleared below.
                    if (TextUtils.isEmpty(scanTrackNos)) {
                        return;
                    }
                    // A scan is appended on its own line, so input "A" plus scan "B" gives "A\nB";
                    // that line break then switches filtering on if it was off.
                    if (!TextUtils.isEmpty(trackNos)) {
                        trackNos += "\n" + scanTrackNos;
                    } else {
                        trackNos = scanTrackNos;
                    }
                    if (!filterEnabled.get() && trackNos.contains("\n")) {
                        filterEnabled.set(true);
                    }
                    trackNoInput.set(trackNos);
                } else {
                    // A cancelled or failed scan posts target 1 only when the scan was started
                    // through initialize's startInputScan flag.
                    if (scanPending) {
                        navigationEvent.post(new NavigationTarget(1));
                    }
                }
                scanPending = false;
                break;
            case 20002:
                // ACTION_TYPE defaults to -1, so when the extra is missing it never matches 1 and
                // nothing is added.
                if (resultCode == Activity.RESULT_OK && data.getIntExtra("ACTION_TYPE", -1) == 1) {
                    ArrayList<String> trackingNos = data.getStringArrayListExtra("trackNos");
                    if (addTrackNos(trackingNos)) {
                        // 成功就关闭
                        navigationEvent.post(new NavigationTarget(1));
                    }
                }
                break;
            case 20001:
                if (resultCode == Activity.RESULT_OK
                        && data.getIntExtra("ACTION_TYPE", -1) == 1) {
                    // Same ACTION_TYPE test as above, but a match here only turns filtering off.
                    filterEnabled.set(false);
                }
                break;
            case 10004: {
                if (resultCode == Activity.RESULT_OK) {
                    int tagType = data.getIntExtra("tagKey", -1);
                    // An extra of -1, or a missing one, is stored as null, which addTrackNos's
                    // stats flag reads as no tag.
                    this.tagKey.set(tagType == -1 ? null : tagType);
                }
                break;
            }
            case 10002: {
                if (resultCode == Activity.RESULT_OK) {
                    // 修改运输商成功
                    int targetCarrierId = data.getIntExtra("KEY_CARRIER_ID", 0);
                    // Logs the change as old->new before applying it, for example "0->5"; a
                    // missing extra sets carrier 0.
                    StatsLogger.logEvent("单号输入页-指定运输商", carrierId.get() + "->" + targetCarrierId, filterEnabled.get() ? 1 : 0);
                    carrierId.set(targetCarrierId);
                }
                break;
            }
        }
    }

    /**
     * Stores the given numbers and requests tracking for them. Returns false when the quota check
     * fails or nothing is left to store. The caller's list is reversed in place first, so callers
     * see it reversed afterwards.
     */
    private boolean addTrackNos(List<String> trackNos) {
        Collections.reverse(trackNos);

        List<String> noToAdd = new ArrayList<>(trackNos);

        // existingTrackCnt counts every stored record, while only noToAdd, the numbers not yet
        // stored, counts against the limit.
        int existingTrackCnt = trackingDal.getAll().size();
        int maxTrackingCnt = limits.getMaxTrackCount();

        // 查询已存在的单号
        List<TrackingDALModel> models = trackingDal.getModelListByTrackNoList(noToAdd);
        if (models == null) {
            models = new ArrayList<>();
        }

        Set<String> duplicateTrackNos = duplicateChecker.getTrackNos();
        // Numbers already stored are removed from noToAdd; those the duplicate checker also knows
        // are passed through resetModel first.
        for (TrackingDALModel model : models) {
            if (duplicateTrackNos.contains(model.getTrackNo())) {
                model = trackingDal.resetModel(model);
            }
            noToAdd.remove(model.getTrackNo());
        }

        // With 95 stored, a limit of 100 and 7 new numbers, 102 > 100, so the error carries 95 and
        // 5 remaining; with 105 stored, the remaining count is clamped to 0.
        if (noToAdd.size() + existingTrackCnt > maxTrackingCnt) {
            errorEvent.post(errorFactory.format(-11010104
                    , existingTrackCnt
                    , (maxTrackingCnt - existingTrackCnt) > 0 ? (maxTrackingCnt - existingTrackCnt) : 0
            ));
            StatsLogger.logEvent("单号输入页-查询异常前端", "超过总数量", filterEnabled.get() ? 1 : 0);
            return false;
        }

        // 转换
        List<TrackingDALModel> allModels = ListMapper.map(noToAdd, new TrackNoToModelConverter(this));
        allModels.addAll(models);

        // 只有一个单号且库中不存在时, 写入备注和标签
        if (allModels.size() == 1 && !filterEnabled.get()) {
            TrackingDALModel model = allModels.get(0);
            TrackingDALModel existingModel = trackingDal.findByTrackNo(model.getTrackNo());
            if (existingModel == null) {
                model.setTrackNoAlias(remark.get());
                model.setTagType(tagKey.get());
            }
        }

        trackingDal.copyOrUpdate(allModels.toArray(new TrackingDALModel[allModels.size()]));

        if (allModels.size() > 0) {
            // Each record becomes a TrackRequest carrying the view model's current carrier id;
            // they are collected into a HashSet before being handed to TrackResultManager.
            HashSet<TrackRequest> trackSet = new HashSet<>(ListMapper.map(allModels, new ModelToTrackConverter(this)));
            trackResultManager.requestTracking(trackSet);

            // 埋点,统计输入内容: 第一位表示是否填写备注, 第二位表示是否选择标签
            String flag = (TextUtils.isEmpty(remark.get()) ? "0" : "1")
                    + (tagKey.get() != null ? "1" : "0");

            StatsLogger.logEvent("单号输入页-查询数量",
                    noToAdd.size() + " | " + flag,
                    filterEnabled.get() ? 1 : 0);
            return true;
        } else {
            return false;
        }

    }

}
