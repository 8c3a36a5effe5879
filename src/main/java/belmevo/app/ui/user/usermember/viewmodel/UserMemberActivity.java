package belmevo.app.ui.user.usermember.viewmodel;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import common.app.member.databinding.UserMemberBinding;
import app.usermember.view.UserMemberNavigator;
import app.usermember.view.UserMemberPresenter;

import belmevo.app.uikit.framework.toolbox.MVVMActivity;

/**
 * Member screen activity. The base class gets the view model from createViewModel and hands it to
 * createView.
 */
public class UserMemberActivity extends MVVMActivity<UserMemberViewModel> {
    @Override
    protected View createView(UserMemberViewModel viewModel) {
        // The binding is inflated before the presenter binds it. The navigator is given this
        // activity and the view model's navigationEvent.
        ViewDataBinding binding = UserMemberBinding.inflate(getLayoutInflater());
        new UserMemberPresenter().bind(viewModel, binding);
        new UserMemberNavigator(this, viewModel.navigationEvent);
        return binding.getRoot();
    }

    @Override
    protected UserMemberViewModel createViewModel() {
        return new UserMemberViewModel();
    }
}
