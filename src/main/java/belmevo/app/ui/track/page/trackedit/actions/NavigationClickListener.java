/*
 * On a tap of the toolbar's close icon, finishes the edit screen through viewModel.navigation with
 * RESULT_CANCELED, so the opener sees a cancel and receives no data.
 */
package belmevo.app.ui.track.page.trackedit.actions;

import android.app.Activity;
import android.view.View;

import belmevo.app.ui.track.page.trackedit.viewmodel.TrackEditViewModel;

/**
 * The toolbar's close icon: leaves the edit screen without changes.
 */
class NavigationClickListener implements View.OnClickListener {
    final TrackEditPresenter presenter;
    final TrackEditViewModel viewModel;

    NavigationClickListener(TrackEditPresenter presenter, TrackEditViewModel viewModel) {
        this.presenter = presenter;
        this.viewModel = viewModel;
    }

    @Override
    public void onClick(View v) {
        // Nothing edited is saved on this path.
        viewModel.navigation.finish(Activity.RESULT_CANCELED);
    }
}
