/*
 * Clicking the info bar's tag navigates with target 20008, passing the parsed tag's type as the
 * argument.
 */
package belmevo.app.ui.track.page.trackmain.binding.items;

import android.view.View;

import app.ui.tracking.model.TrackTagModel;
import belmevo.app.ui.track.page.trackmain.viewmodel.TrackMainViewModel;

class NavigationClickListener implements View.OnClickListener{

    final TrackInfoBinding owner;
    final TrackMainViewModel viewModel;
    final TrackTagModel item;

    NavigationClickListener(TrackInfoBinding owner, TrackMainViewModel viewModel, TrackTagModel item) {
        this.owner = owner;
        this.viewModel = viewModel;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // A missing tag model or a null type falls back to 0, so the call always gets a value. For
        // example, a null item gives 0.
        viewModel.navigationEvent.navigateTo(20008, item != null && item.getType() != null ? item.getType() : 0);
    }
}
