/*
 * Derives display strings and icons for a tracking list entry from a TrackingDALModel. The static
 * methods read only the model and the localized string sets and keep no state of their own. Titles
 * and numbers switch on whether an alias exists. Status text is decided first by the stored result
 * code and then by the parsed JSON result. Icons are read as PNG files from the app's assets by
 * tag type.
 */
package app.ui.tracking.text;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.io.InputStream;

import common.base.tools.context.ApplicationContextProvider;
import common.base.tools.log.AppLogger;
import lib.app.track.ui.component.AppComponent;
import common.base.locale.LanguageProvider;
import app.lang.ResourceKeys;
import app.lang.strings.CarrierStrings;
import common.app.resource.strings.ErrorStrings;
import app.lang.strings.Formatters;
import app.lang.strings.PostalStrings;
import common.app.resource.strings.TitleStrings;
import app.lang.strings.TrackStateStrings;
import app.lang.strings.TrackStatusStrings;

import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.TrackResultRequest;
import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.model.TrackResult;
import belmevo.app.trackingdal.TrackingDALModel;
import belmevo.app.uikit.utils.ColorUtils;

/**
 * 负责将跟踪类转换为显示数据。
 * 不可以在该类中存在状态！！！！
 */

public class TrackingDisplayHelper {

    private static final String LOG_TAG = TrackingDisplayHelper.class.getName();

    /*** 显示标题：存在单号别名时为运输商名称加运单单号，否则只显示运输商名称 */
    public static String getTrackTitle(TrackingDALModel model) {
        String trackNo = model.getTrackNo();
        String aliasTrackNo = model.getTrackNoAlias();
        String category = getCategoryLabel(model.getFirstCarrier());

        // With an alias the real number goes into the title, because the alias takes its place
        // elsewhere. For example, with an alias set the title is "<label> - <trackNo>"; with no
        // alias it is just the label.
        return TextUtils.isEmpty(aliasTrackNo) ? category : (category + " - " + trackNo);
    }

    /*** 显示物品图标 */
    public static Drawable getTrackIcon(TrackingDALModel model) {
        return loadCategoryIconByType(model.getTagType());
    }

    /*** 获得标签针对的物品名称, 根据标签类型解析 */
    public static String getTagTypeText(TrackingDALModel model) {
        Integer tagType = model.getTagType();

        if (tagType == null) {
            return "";
        } else {
            return Formatters.tagType.textOf(String.valueOf(tagType));
        }
    }

    /**
     * 是否显示为已读状态
     */
    public static boolean isDone(TrackingDALModel model) {
        // Archived entries count as done whatever their read flag says.
        if (model.getArchived()) {
            return true;
        } else {
            return model.getHadRead();
        }
    }

    /**
     * 获得最新事件
     */
    public static TrackResult.Event parseLatestEvent(TrackingDALModel model) {
        // The latest event is stored as JSON. Empty text and a parse failure both give null, so
        // callers must handle a missing event.
        String trackEventString = model.getLatestEvent();

        if (TextUtils.isEmpty(trackEventString)) {
            return null;

        } else {
            try {
                return new Gson().fromJson(trackEventString, TrackResult.Event.class);
            } catch (Exception exception) {
                AppLogger.error(LOG_TAG, "JSON解析失败：" + exception);
                return null;
            }
        }
    }

    /**
     * 解释运单结果的状态文本，根据结果返回
     */
    public static String getStatusText(TrackingDALModel model) {
        // Checked before unboxing, since the int assignment below would throw on a null code.
        if (model.getTrackRet() == null) {
            return TrackStatusStrings.notFound.text();
        }

        int resultCode = model.getTrackRet();
        // Codes are checked in this order: -995, then the two error codes, then 1. Any other code
        // ends at the final notFound.
        if (resultCode == -995) {
            return TrackStatusStrings.invalid.text();
        } else if (resultCode == TrackResultRequest.RET_PARSE_ERROR || resultCode == TrackResultRequest.RET_SYSTEM_ERROR) {
            return ErrorStrings.systemError.text();
        } else if (resultCode == 1) { //返回了结果的，解析结果
            // Inside a returned result, a special event takes priority over the stored result
            // JSON.
            if (model.getSpecialEvent() != null) {
                return TrackStatusStrings.specialEvent.text();
            } else if (model.getTrackResult() == null) {
                return TrackStatusStrings.noEvents.text();
            }

            // 如果trackResult存在的话，解析并返回结果
            TrackResult trackResult;
            try {
                trackResult = new Gson().fromJson(model.getTrackResult(), TrackResult.class);
            } catch (Exception exception) {
                trackResult = null;
            }
            // A blank or malformed result reads as no result.
            if (trackResult == null) {
                return TrackStatusStrings.noEvents.text();
            }
            int transStatus = trackResult.getTransStatus();
            int businessStatus = trackResult.getBusinessStatus();
            // The >= 10 test runs first. So transStatus 12 with businessStatus 2 reads as not
            // found, while 3 with 2 reads as state "02".
            if (transStatus >= 10 || businessStatus >= 10) {
                return TrackStatusStrings.notFound.text();

            } else if (transStatus == 2 || businessStatus == 2) {
                return TrackStateStrings.stateName.textOf("02");

            } else {

                // Reached only when both statuses are below 10 and neither is 2. Any nonzero date
                // or event status gives state "00"; both zero give no events.
                if (trackResult.getDateStatus() != 0 || trackResult.getEventStatus() != 0) {
                    return TrackStateStrings.stateName.textOf("00");
                } else {
                    return TrackStatusStrings.noEvents.text();
                }
            }
        }

        // 其他情况
        return TrackStatusStrings.notFound.text();
    }

    /**
     * 获得状态图标
     */
    public static Drawable getStatusIcon(TrackingDALModel model) {
        // Both package-state methods map the state through ResourceKeys: to an icon key here and
        // to a text key below.
        return ColorUtils.getDrawable(ResourceKeys.packageStateIcon(model.getPackageState()));
    }

    /**
     * 获得 【包裹状态】 显示
     */
    public static String getPackageStateText(TrackingDALModel model) {
        return ResourceKeys.packageStateText(ResourceKeys.packageStateKey(model.getPackageState()));
    }

    /**
     * 显示 单号
     */
    public static String getDisplayTrackNo(TrackingDALModel model) {
        String trackNo = model.getTrackNo();
        String aliasTrackNo = model.getTrackNoAlias();
        // The alias, when present, is shown in place of the real number.
        return TextUtils.isEmpty(aliasTrackNo) ? trackNo : aliasTrackNo;
    }

    /**
     * 显示 单号别名
     *
     * @return 有单号别名时，返回单号，否则返回空
     */
    public static String getAliasText(TrackingDALModel model) {
        // Pairs with getDisplayTrackNo: when the alias is shown as the number, this returns the
        // real number as secondary text.
        return TextUtils.isEmpty(model.getTrackNoAlias()) ? "" : model.getTrackNo();
    }

    /**
     * 加载对应标签的图标
     */
    public static Drawable loadCategoryIcon(String iconName) {
        // Empty names return null before the assets are touched.
        if (TextUtils.isEmpty(iconName)) {
            return null;
        }
        Drawable iconDrawable = null;
        // For example, the name 42 opens CategoryIcons/42.png.
        StringBuilder builder = new StringBuilder("CategoryIcons/")
                .append(iconName)
                .append(".png");
        // try-with-resources closes the stream. A missing or unreadable file is logged and leaves
        // the result null.
        try (InputStream ims = ApplicationContextProvider.getContext().getAssets().open(builder.toString())) {
            // 加载图片
            iconDrawable = Drawable.createFromStream(ims, null);
        } catch (Exception e) {
            AppLogger.error(LOG_TAG, "获得Drawable失败,Error:%s", e);
        }
        return iconDrawable;
    }

    public static Drawable loadCategoryIconByType(Integer type) {
        // A null type becomes an empty name, so it yields a null icon.
        return loadCategoryIcon(type != null ? String.valueOf(type) : "");
    }

    /**
     * Uses the same thresholds as TagTextFormatter.getTagLabel: above 100000 gives carrier names,
     * 1 to 100000 gives postal names, and anything else gives "none".
     */
    public static String getCategoryLabel(int tagType) {
        LanguageProvider languageProvider = AppComponent.getInstance().getLanguageProvider();
        String key = ResourceKeys.tagKey(tagType);

        if (tagType > 100000) {
            CarrierStrings lang = languageProvider.get(CarrierStrings.class);
            return lang.keys().contains(key) ? CarrierStrings.name.textOf(key) : TitleStrings.none.text();

        } else if (tagType > 0) {
            PostalStrings lang = languageProvider.get(PostalStrings.class);
            return lang.keys().contains(key) ? PostalStrings.name.textOf(key) : TitleStrings.none.text();

        } else {
            return TitleStrings.none.text();
        }
    }
}
