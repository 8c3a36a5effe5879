/*
 * Opens the status picker on any tap by sending code 20002, which TrackFilterNavigator launches as
 * a FilterDialogFragment.
 */
package belmevo.app.ui.track.page.trackfilter.advanced.items;

import android.view.View;

import belmevo.app.ui.track.page.trackfilter.viewmodel.TrackAdvancedFilterViewModel;

class StatusOpenClickListener implements View.OnClickListener {
	final StatusFilterRow row;

	final TrackAdvancedFilterViewModel viewModel;

	StatusOpenClickListener(StatusFilterRow row, TrackAdvancedFilterViewModel viewModel) {
		this.row = row;
		this.viewModel = viewModel;
	}

    @Override
    public void onClick(View v) {
        viewModel.navigation.navigate(20002);
    }
}
