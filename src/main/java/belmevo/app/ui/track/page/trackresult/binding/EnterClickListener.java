/*
 * Handles a tap on the floating promotion entry by logging an analytics event and asking the page
 * view model's navigator to open the route carried by the entrance item.
 */
package belmevo.app.ui.track.page.trackresult.binding;

import android.view.View;

import common.base.tools.log.AppLogger;

import belmevo.app.commonbusinesslayer.entrance.RouteConfig.FloatingEntrance;
import belmevo.app.ui.track.page.trackresult.viewmodel.TrackResultViewModel;

class EnterClickListener implements View.OnClickListener {
    final TrackResultBinder binder;
    final TrackResultViewModel viewModel;
    final FloatingEntrance item;

    EnterClickListener(TrackResultBinder binder, TrackResultViewModel viewModel, FloatingEntrance item) {
        this.binder = binder;
        this.viewModel = viewModel;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        AppLogger.logEvent("活动入口统计", "track_result_enter");
        // The item is captured when the entry is set up, so the route opened belongs to the
        // entrance that was shown.
        viewModel.navigator.navigate(2, item.getRoute());
    }
}
