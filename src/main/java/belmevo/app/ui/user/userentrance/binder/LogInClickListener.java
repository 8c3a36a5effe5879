/*
 * On a tap, posts navigation code 20001 on the view model's navigationEvent. NavigationHandler
 * turns that code into opening the login screen with a slide transition.
 */
package belmevo.app.ui.user.userentrance.binder;

import android.view.View;

import belmevo.app.ui.user.userentrance.viewmodel.UserEntranceViewModel;

class LogInClickListener implements View.OnClickListener {
    private final UserEntranceViewModel viewModel;
    private final UserEntranceBinder binder;

    LogInClickListener(UserEntranceBinder binder, UserEntranceViewModel viewModel) {
        this.binder = binder;
        this.viewModel = viewModel;
    }

    @Override
    public void onClick(View view) {
        viewModel.navigationEvent.post(20001);
    }
}
