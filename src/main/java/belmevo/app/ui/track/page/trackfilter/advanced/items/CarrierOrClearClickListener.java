/*
 * Keeps the carrier value seen at bind time and decides from it on tap, so a new listener is
 * needed each time carrierFilter changes.
 */
package belmevo.app.ui.track.page.trackfilter.advanced.items;

import android.view.View;

/**
 * Action button: with no carrier set, it opens the carrier picker (20003); otherwise it clears
 * carrierFilter.
 */
class CarrierOrClearClickListener implements View.OnClickListener {
	final CarrierBinder binder;
	final Integer value;

    CarrierOrClearClickListener(CarrierBinder binder, Integer value) {
		this.binder = binder;
		this.value = value;
	}

    @Override
    public void onClick(View v) {
        // Null means no carrier, so the picker opens. Any id, 0 included, clears the filter
        // instead.
        if (value == null) {
            binder.viewModel.navigation.navigate(20003);
        } else {
            binder.viewModel.carrierFilter.setValue(null);
        }
    }
}
