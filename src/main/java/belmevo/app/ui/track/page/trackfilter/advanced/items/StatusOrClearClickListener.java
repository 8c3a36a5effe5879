/*
 * Action for the status row, tied to the value it was built with: with no status it opens the
 * picker (20002), and a set status is cleared to null.
 */
package belmevo.app.ui.track.page.trackfilter.advanced.items;

import android.view.View;

class StatusOrClearClickListener implements View.OnClickListener {
	final StatusBinder binder;
	final Integer value;

    StatusOrClearClickListener(StatusBinder binder, Integer value) {
		this.binder = binder;
		this.value = value;
	}

    @Override
    public void onClick(View v) {
        if (value == null) {
            binder.viewModel.navigation.navigate(20002);
        } else {
            binder.viewModel.statusFilter.setValue(null);
        }
    }
}
