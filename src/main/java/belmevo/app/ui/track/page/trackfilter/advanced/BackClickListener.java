/*
 * Handles the app bar back tap by sending navigation code 1 through the view model, which
 * TrackFilterNavigator's fallback handles by finishing the page without a result.
 */
package belmevo.app.ui.track.page.trackfilter.advanced;

import android.view.View;

import belmevo.app.ui.track.page.trackfilter.viewmodel.TrackAdvancedFilterViewModel;

class BackClickListener implements View.OnClickListener {
	final TrackAdvancedFilterPage page;

	final TrackAdvancedFilterViewModel viewModel;

	BackClickListener(TrackAdvancedFilterPage page, TrackAdvancedFilterViewModel viewModel) {
		this.page = page;
		this.viewModel = viewModel;
	}

    @Override
    public void onClick(View v) {
        viewModel.navigation.navigate(1);
    }
}
