/*
 * When the carrier row is tapped, asks the filter view model's navigation for request 20003.
 * TrackAdvancedFilterViewModel reads that request's result back as KEY_CARRIER_ID.
 */
package belmevo.app.ui.track.page.trackfilter.advanced.items;

import android.view.View;

import belmevo.app.ui.track.page.trackfilter.viewmodel.TrackAdvancedFilterViewModel;

/**
 * Row tap on the carrier selector. It always requests 20003, which TrackFilterNavigator opens as
 * the carrier selection page.
 */
class CarrierOpenClickListener implements View.OnClickListener {
	final CarrierFilterRow row;

	final TrackAdvancedFilterViewModel viewModel;

	CarrierOpenClickListener(CarrierFilterRow row, TrackAdvancedFilterViewModel viewModel) {
		this.row = row;
		this.viewModel = viewModel;
	}

    @Override
    public void onClick(View v) {
        // This fires even when a carrier is already set, and the picker's answer replaces the old
        // one.
        viewModel.navigation.navigate(20003);
    }
}
