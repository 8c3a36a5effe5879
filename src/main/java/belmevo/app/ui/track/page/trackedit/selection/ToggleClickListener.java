/*
 * One listener per row, bound to that row's track number. A tap flips the number's selection
 * through the view model, which holds the selection state.
 */
package belmevo.app.ui.track.page.trackedit.selection;

import android.view.View;

import belmevo.app.ui.track.page.trackedit.viewmodel.TrackEditViewModel;

/**
 * A tap on a row selects its number, or unselects it.
 */
class ToggleClickListener implements View.OnClickListener {
    final EditItemBinder owner;
    final TrackEditViewModel viewModel;
    final String trackNo;

    ToggleClickListener(EditItemBinder owner, TrackEditViewModel viewModel, String trackNo) {
        this.owner = owner;
        this.viewModel = viewModel;
        this.trackNo = trackNo;
    }

    @Override
    public void onClick(View v) {
        // The same call both selects and unselects, so a second tap undoes the first.
        viewModel.toggleSelection(trackNo);
    }
}
