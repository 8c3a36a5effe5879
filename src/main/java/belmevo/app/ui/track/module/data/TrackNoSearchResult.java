/*
 * Wraps one stored parcel as a search-result row. Its text getters read the parcel through
 * TrackingDisplayHelper on each call, and a tap sends the view model to target 10001 with the raw
 * number.
 */
package belmevo.app.ui.track.module.data;

import android.view.View;

import java.util.Map;

import app.ui.tracking.text.TrackingDisplayHelper;
import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.model.TrackResult;
import belmevo.app.trackingdal.TrackingDALModel;
import belmevo.app.uikit.utils.navigation.NavigationTarget;
import core.common.track.app.data.display.EventTextFormatter;

/**
 * A found number's row: its number, title and latest event (translated when the number shows its
 * translation); a tap opens its result page.
 */
public class TrackNoSearchResult implements View.OnClickListener {
    final TrackSearchDataModuleViewModel viewModel;
    final TrackingDALModel model;
    /**
     * Translation map, handed to the formatter only when the parcel's translation flag is true.
     */
    final Map<String, String> info;

    TrackNoSearchResult(TrackSearchDataModuleViewModel viewModel, TrackingDALModel model, Map<String, String> info) {
        this.viewModel = viewModel;
        this.model = model;
        this.info = info;
    }

    public String getTrackNo() {
        return TrackingDisplayHelper.getDisplayTrackNo(model);
    }

    public String getTitle() {
        return TrackingDisplayHelper.getTrackTitle(model);
    }

    public String getLatestEvent() {
        TrackResult.Event event = TrackingDisplayHelper.parseLatestEvent(model);
        // With no latest event, the parcel's status text is shown in its place.
        if (event == null) {
            return TrackingDisplayHelper.getStatusText(model);
        }
        // A null or false flag passes null instead of the map.
        return EventTextFormatter.format(event, Boolean.TRUE.equals(model.getShowTranslateResult()) ? info : null);
    }

    @Override
    public void onClick(View v) {
        // Sends the raw number, not the display form that getTrackNo returns.
        viewModel.navigateTo(new NavigationTarget(10001, model.getTrackNo()));
    }
}
