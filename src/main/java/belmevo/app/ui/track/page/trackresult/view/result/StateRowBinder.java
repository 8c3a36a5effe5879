/*
 * Binds the state row like any other text row and then makes the whole row tappable; DetailSection
 * registers one of these for each bound item.
 */
package belmevo.app.ui.track.page.trackresult.view.result;

import androidx.databinding.ViewDataBinding;

import lib.app.widgets.binder.BinderHolder;

import belmevo.app.ui.track.page.trackresult.view.result.item.TextRowBinder;
import belmevo.app.ui.track.page.trackresult.viewmodel.TrackResultItemViewModel;

/**
 * The state row of a result (Retry, no events): its tap queries the number again.
 */
class StateRowBinder extends TextRowBinder {
    final TrackResultItemViewModel viewModel;

    StateRowBinder(TrackResultItemViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    protected void onBind(BinderHolder holder, String text, ViewDataBinding binding) {
        // The parent sets the text and visibility first, so the listener is attached even when the
        // row is hidden.
        super.onBind(holder, text, binding);
        // A new HeaderItemCallback is created on each bind, tied to this binder's view model.
        binding.getRoot().setOnClickListener(new HeaderItemCallback(null, viewModel));
    }
}
