/*
 * Opens the memo category list on any tap by sending code 20001, which TrackFilterNavigator
 * launches as the tag list inside YQFragmentActivity.
 */
package belmevo.app.ui.track.page.trackfilter.advanced.items;

import android.view.View;

import belmevo.app.ui.track.page.trackfilter.viewmodel.TrackAdvancedFilterViewModel;

class MemoOpenClickListener implements View.OnClickListener {
	final MemoCategoryRow row;

	final TrackAdvancedFilterViewModel viewModel;

	MemoOpenClickListener(MemoCategoryRow row, TrackAdvancedFilterViewModel viewModel) {
		this.row = row;
		this.viewModel = viewModel;
	}

    @Override
    public void onClick(View v) {
        viewModel.navigation.navigate(20001);
    }
}
