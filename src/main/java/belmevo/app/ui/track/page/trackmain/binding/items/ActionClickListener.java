/*
 * Clicking the info bar's action reaches the shared track-main state through the app-wide
 * component singleton and passes null to applyFilter.
 */
package belmevo.app.ui.track.page.trackmain.binding.items;

import android.view.View;

import lib.app.track.ui.component.AppComponent;

/**
 * Info bar action handler; a click clears the filter.
 */
class ActionClickListener implements View.OnClickListener {
    final TrackInfoBinding binding;

    ActionClickListener(TrackInfoBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onClick(View v) {
        AppComponent.getInstance().getTrackMainState().applyFilter(null);
    }
}
