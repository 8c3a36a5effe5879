/*
 * Hosts the user plan screen. It creates the view model, inflates the layout and attaches a
 * UserPlanPresenter that binds the view model to that layout. It also registers a
 * UserPlanNavigator on the view model's navigation events, so targets posted by the presenter can
 * finish the activity, open screens or show dialogs.
 */
package belmevo.app.ui.user.userplan;

import android.view.View;

import core.base.kit.databinding.ActivityUserPlanBinding;
import belmevo.app.ui.user.userplan.page.UserPlanNavigator;
import belmevo.app.ui.user.userplan.page.UserPlanPresenter;
import belmevo.app.ui.user.userplan.viewmodel.UserPlanViewModel;
import belmevo.app.uikit.framework.toolbox.MVVMActivity;

public class UserPlanActivity extends MVVMActivity<UserPlanViewModel> {
    private UserPlanPresenter presenter;

    @Override
    protected UserPlanViewModel createViewModel() {
        return new UserPlanViewModel();
    }

    @Override
    protected View createContentView(UserPlanViewModel viewModel) {
        ActivityUserPlanBinding binding = ActivityUserPlanBinding.inflate(getLayoutInflater());
        presenter = new UserPlanPresenter(viewModel);
        presenter.attach(viewModel, binding);
        new UserPlanNavigator(this, viewModel.navigationEvent);
        return binding.getRoot();
    }
}
