/*
 * Resets all three filter values to null and fires the view model's reset event; nothing is
 * written to storage until Apply, which saves null when all three are empty.
 */
package belmevo.app.ui.track.page.trackfilter.advanced.items;

import android.view.View;

import belmevo.app.ui.track.page.trackfilter.viewmodel.TrackAdvancedFilterViewModel;

class ClearFiltersClickListener implements View.OnClickListener {
	final FilterButtonRow row;
	final TrackAdvancedFilterViewModel viewModel;

	ClearFiltersClickListener(FilterButtonRow row, TrackAdvancedFilterViewModel viewModel){
		this.row = row;
		this.viewModel = viewModel;
	}

    @Override
    public void onClick(View v) {
        viewModel.categoryFilter.setValue(null);
        viewModel.statusFilter.setValue(null);
        viewModel.carrierFilter.setValue(null);
        viewModel.resetEvent.fire();
    }
}
