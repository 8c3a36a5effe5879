/*
 * Builds the adapter items of a result page, each pairing one of the row layouts that
 * DetailSection registers with the text that TextRowBinder writes. Most methods read the item's
 * tracking model or number from TrackResultItemViewModel at call time, so each item reflects the
 * state at that moment. Items with null text end up hidden by the binder.
 */
package belmevo.app.ui.track.page.trackresult.view.result.item;

import app.deals.resources.R;
import app.lang.strings.TrackStatusStrings;
import app.ui.tracking.text.TrackingDisplayHelper;
import core.base.language.strings.ActionStrings;
import common.app.resource.strings.ErrorStrings;
import core.common.track.app.data.display.EventTextFormatter;
import lib.app.widgets.binder.adapter.AdapterItem;

import java.util.Map;

import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.model.TrackResult;
import belmevo.app.trackingdal.TrackingDALModel;
import belmevo.app.ui.track.page.trackresult.viewmodel.TrackResultItemViewModel;

/**
 * The rows of a result page. Each row carries the text it shows (null for rows that only space
 * the list).
 */
public class TrackResultItemFactory {

    /**
     * The number's carrier.
     */
    public static AdapterItem header(TrackResultItemViewModel item) {
        // The text is the category label of the model's first carrier.
        return new AdapterItem(R.layout.item_track_result_initial_carrier_tag_group,
                TrackingDisplayHelper.getCategoryLabel(item.trackModel.get().getFirstCarrier()));
    }

    public static AdapterItem headerDivider() {
        return divider();
    }

    public static AdapterItem divider() {
        // headerDivider returns this same item, and stateIcon uses the same spacing layout with
        // null text.
        return new AdapterItem(R.layout.item_track_result_extra_margin, null);
    }

    public static AdapterItem basicInfo(TrackResultItemViewModel item) {
        // The row shows the bare number; detailInfo returns the same item.
        return new AdapterItem(R.layout.item_track_result_locations, item.trackNo);
    }

    public static AdapterItem stateIcon(int state) {
        return new AdapterItem(R.layout.item_track_result_extra_margin, null);
    }

    public static AdapterItem stateView(int state) {
        String text;
        // For example, -1000 gives the retry text, -1002 the no-events text, and 0 or any other
        // value the not-found text.
        if (state == -1000) {
            text = ActionStrings.retry.text();
        } else if (state == -1002) {
            text = TrackStatusStrings.noEvents.text();
        } else {
            text = TrackStatusStrings.notFound.text();
        }
        // This uses the state refresh layout, where StateRowBinder makes a tap on the row query
        // the number again.
        return new AdapterItem(R.layout.item_track_result_info_state_refresh, text);
    }

    public static AdapterItem message(TrackResultItemViewModel item, String message) {
        return new AdapterItem(R.layout.item_track_result_package_state_tips, message);
    }

    public static AdapterItem statusAlert(TrackResultItemViewModel item) {
        TrackingDALModel model = item.trackModel.get();
        // With no model the text is null, so the alert row is hidden.
        return new AdapterItem(R.layout.item_track_result_package_state_tips,
                model == null ? null : TrackStatusStrings.specialEvent.text());
    }

    public static AdapterItem specialEvent(TrackResultItemViewModel item, int code) {
        // For example, code 7 gives the special-event text followed by " (7)".
        return new AdapterItem(R.layout.item_track_result_error_title, TrackStatusStrings.specialEvent.text() + " (" + code + ")");
    }

    public static AdapterItem errorEvent(TrackResultItemViewModel item, int code) {
        // Follows the same pattern with the system-error text, so code 7 ends in " (7)".
        return new AdapterItem(R.layout.item_track_result_error_content, ErrorStrings.systemError.text() + " (" + code + ")");
    }

    public static AdapterItem detailInfo(TrackResultItemViewModel item) {
        return basicInfo(item);
    }

    public static AdapterItem sectionTitle(String title) {
        return new AdapterItem(R.layout.item_track_result_title, title);
    }

    /**
     * The event's time and text, translated while the number shows its translation.
     */
    public static AdapterItem event(TrackResultItemViewModel item, TrackResult.Event event) {
        TrackingDALModel model = item.trackModel.get();
        // Translations are passed only while a model exists and asks for its translated result;
        // otherwise the formatter receives null.
        Map<String, String> translations = model != null && model.getShowTranslateResult() ? item.translationCache.get() : null;
        // One text of two lines: the event time, a newline, and then the formatted event.
        return new AdapterItem(R.layout.item_track_result_event, event.getTime() + "\n" + EventTextFormatter.format(event, translations));
    }

    public static AdapterItem footer(TrackResultItemViewModel item) {
        return new AdapterItem(R.layout.item_track_result_common_memo_wrap, null);
    }

    public static AdapterItem translateBar(boolean hidden) {
        // Carries null text, so the row is hidden like the footer.
        return new AdapterItem(R.layout.item_track_result_bing, null);
    }
}
