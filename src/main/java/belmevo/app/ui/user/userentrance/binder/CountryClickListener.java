package belmevo.app.ui.user.userentrance.binder;

import android.view.View;

import belmevo.app.ui.user.userentrance.viewmodel.UserEntranceViewModel;

/**
 * Posts the navigation event that opens the country search when the country entry is tapped.
 */
class CountryClickListener implements View.OnClickListener {
    private final UserEntranceViewModel viewModel;
    private final UserEntranceBinder binder;

    CountryClickListener(UserEntranceBinder binder, UserEntranceViewModel viewModel) {
        this.binder = binder;
        this.viewModel = viewModel;
    }

    @Override
    public void onClick(View view) {
        viewModel.navigationEvent.post(UserEntranceViewModel.SELECT_COUNTRY);
    }
}
