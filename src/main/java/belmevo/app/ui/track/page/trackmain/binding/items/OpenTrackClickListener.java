/*
 * Clicking the simple track row navigates through the parent view model with target 10001 and the
 * row's track number. The model is the one captured when the row was last updated.
 */
package belmevo.app.ui.track.page.trackmain.binding.items;

import android.view.View;

import belmevo.app.trackingdal.TrackingDALModel;
import belmevo.app.uikit.utils.navigation.NavigationTarget;

class OpenTrackClickListener implements View.OnClickListener{
    final TrackModelBinding owner;
    final TrackingDALModel model;

    OpenTrackClickListener(TrackModelBinding owner, TrackingDALModel model) {
        this.owner = owner;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        owner.viewModel.parentViewModel.navigationEvent.navigate(new NavigationTarget(10001, model.getTrackNo()));
    }
}
