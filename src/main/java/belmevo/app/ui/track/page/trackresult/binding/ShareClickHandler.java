/*
 * Builds a bundle holding the number the view model currently selects and asks the view model's
 * navigator for target 20005.
 */
package belmevo.app.ui.track.page.trackresult.binding;

import android.os.Bundle;
import android.view.View;

import belmevo.app.uikit.utils.navigation.NavigationTarget;

/**
 * Shares the link of the selected number (20005).
 */
class ShareClickHandler implements View.OnClickListener {
    final ItemSelectionCallback owner;

    ShareClickHandler(ItemSelectionCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        // The number is read at tap time, so the handler follows any later change of selection.
        bundle.putString("trackNo", owner.viewModel.currentTrackNo.get());
        owner.viewModel.navigator.navigate(new NavigationTarget(20005, bundle));
    }
}
