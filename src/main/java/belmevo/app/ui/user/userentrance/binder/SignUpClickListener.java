/*
 * On a tap, posts navigation code 20002 with data false. NavigationHandler casts that to a Boolean
 * and opens the sign-up screen with needResult false.
 */
package belmevo.app.ui.user.userentrance.binder;

import android.view.View;

import belmevo.app.ui.user.userentrance.viewmodel.UserEntranceViewModel;

class SignUpClickListener implements View.OnClickListener {
    private final UserEntranceViewModel viewModel;
    private final UserEntranceBinder binder;

    SignUpClickListener(UserEntranceBinder binder, UserEntranceViewModel viewModel) {
        this.binder = binder;
        this.viewModel = viewModel;
    }

    @Override
    public void onClick(View view) {
        viewModel.navigationEvent.post(20002, false);
    }
}
