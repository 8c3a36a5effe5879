package belmevo.app.ui.user.userplan.page;

import android.view.View;

import belmevo.app.uikit.utils.navigation.NavigationTarget;

/**
 * Posts target code 1 for the app bar's navigation button; UserPlanNavigator closes the screen.
 */
class NavigateClickListener implements View.OnClickListener {
    final UserPlanPresenter presenter;

    NavigateClickListener(UserPlanPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        presenter.viewModel.navigationEvent.post(new NavigationTarget(1));
    }
}
