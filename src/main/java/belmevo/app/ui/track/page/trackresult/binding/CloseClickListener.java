/*
 * Handles a tap on the close control of the floating promotion entry. It logs an analytics event,
 * tells the entrance control to record the entry, then hides the entry's root view.
 */
package belmevo.app.ui.track.page.trackresult.binding;

import android.view.View;

import common.base.tools.log.AppLogger;
import app.deals.resources.databinding.ViewTrackResultDealsPromotionPromptBinding;

import belmevo.app.commonbusinesslayer.entrance.EntranceControl;

class CloseClickListener implements View.OnClickListener {
    final TrackResultBinder binder;
    final EntranceControl presenter;
    final ViewTrackResultDealsPromotionPromptBinding binding;

    CloseClickListener(TrackResultBinder binder, EntranceControl presenter, ViewTrackResultDealsPromotionPromptBinding binding) {
        this.binder = binder;
        this.presenter = presenter;
        this.binding = binding;
    }

    @Override
    public void onClick(View v) {
        AppLogger.logEvent("活动入口统计", "track_result_close");
        presenter.recordFloatingEntrance();
        // GONE rather than INVISIBLE also frees the space the entry took in the page layout.
        binding.getRoot().setVisibility(View.GONE);
    }
}
