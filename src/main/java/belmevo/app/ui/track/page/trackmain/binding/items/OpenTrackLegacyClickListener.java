/*
 * Clicking the detailed track row set up by TrackDetailBinding navigates with target 10001 and the
 * captured model's track number. This is the same target OpenTrackClickListener uses for the
 * simple row.
 */
package belmevo.app.ui.track.page.trackmain.binding.items;

import android.view.View;

import belmevo.app.trackingdal.TrackingDALModel;
import belmevo.app.uikit.utils.navigation.NavigationTarget;

class OpenTrackLegacyClickListener implements View.OnClickListener{
    final TrackDetailBinding owner;
    final TrackingDALModel model;

    OpenTrackLegacyClickListener(TrackDetailBinding owner, TrackingDALModel model) {
        this.owner = owner;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        owner.viewModel.parentViewModel.navigationEvent.navigate(new NavigationTarget(10001, model.getTrackNo()));
    }
}
