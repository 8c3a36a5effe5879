package belmevo.app.ui.track.page.trackfilter.advanced.items;

import android.view.View;

/**
 * Action button: with no carrier set, it requests help (20003); otherwise it clears carrierFilter.
 */
class HelpOrClearClickListener implements View.OnClickListener {
	final CarrierBinder binder;
	final Integer value;

    HelpOrClearClickListener(CarrierBinder binder, Integer value) {
		this.binder = binder;
		this.value = value;
	}

    @Override
    public void onClick(View v) {
        if (value == null) {
            binder.viewModel.navigation.navigate(20003);
        } else {
            binder.viewModel.carrierFilter.setValue(null);
        }
    }
}
