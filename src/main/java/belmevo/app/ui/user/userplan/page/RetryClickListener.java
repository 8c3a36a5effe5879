/*
 * Retry button handler that asks the presenter's view model to reload.
 */
package belmevo.app.ui.user.userplan.page;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
    final UserPlanPresenter presenter;

    RetryClickListener(UserPlanPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        presenter.viewModel.reload();
    }
}
