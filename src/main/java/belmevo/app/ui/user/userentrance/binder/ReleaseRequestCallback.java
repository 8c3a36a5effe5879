/*
 * Runs when UserEntranceViewModel.releaseRequested changes. The view model sets that flag true in
 * onDestroy, after dropping its listeners, and this callback answers by passing the hosting
 * activity to the OAuth helper's release. It keeps no state beyond the references given at
 * construction.
 */
package belmevo.app.ui.user.userentrance.binder;

import android.app.Activity;

import base.app.feature.user.databinding.ActivityUserEntranceBinding;
import base.app.feature.user.service.UserServices;
import lib.app.widgets.binder.BinderHolder;

import belmevo.app.ui.user.userentrance.viewmodel.UserEntranceViewModel;

/**
 * Watches releaseRequested to release the OAuth helper from the hosting activity.
 */
class ReleaseRequestCallback implements BinderHolder.Callback<Boolean> {
    private final UserEntranceViewModel viewModel;
    private final ActivityUserEntranceBinding binding;
    private final UserEntranceBinder binder;

    ReleaseRequestCallback(UserEntranceBinder binder, ActivityUserEntranceBinding binding, UserEntranceViewModel viewModel) {
        this.binder = binder;
        this.binding = binding;
        this.viewModel = viewModel;
    }

    @Override
    public BinderHolder[] onChanged(Boolean value) {
        // Null and false are ignored. On true, the flag is reset to false, so a later release
        // needs it set true again.
        if (value != null && value) {
            // Assumes the root view's context is the Activity itself.
            UserServices.getInstance().getOAuthHelper().release((Activity) (binding.getRoot().getContext()));
            // If the holder delivers this new false value back, the null-and-false check ignores
            // it, so the reset does not cause a second release.
            viewModel.releaseRequested.set(false);
        }
        // Nothing further to observe.
        return new BinderHolder[0];
    }
}
