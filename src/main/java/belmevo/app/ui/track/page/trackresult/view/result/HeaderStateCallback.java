/*
 * Opens the operation menu built by DetailSection.showMenu, anchored at the tapped view, for the
 * held item and binding.
 */
package belmevo.app.ui.track.page.trackresult.view.result;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import belmevo.app.ui.track.page.trackresult.viewmodel.TrackResultItemViewModel;

/**
 * The waiting panel's "More" button: the number's operation menu.
 */
class HeaderStateCallback implements View.OnClickListener {
    final HeaderSection section;
    final TrackResultItemViewModel viewModel;
    final ViewDataBinding binding;

    HeaderStateCallback(HeaderSection section, TrackResultItemViewModel viewModel, ViewDataBinding binding) {
        this.section = section;
        this.viewModel = viewModel;
        this.binding = binding;
    }

    @Override
    public void onClick(View v) {
        // The menu is built at tap time, so the choice between Archive and Restore follows the
        // model's state at that moment.
        DetailSection.showMenu(null, v, viewModel, binding);
    }
}
