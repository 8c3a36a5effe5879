/*
 * UserMemberPresenter wires this to the toolbar's navigation icon. A click sends navigation code
 * 1, the same code MemberLoadCallback sends when the user has no subscriptions.
 */
package app.usermember.view;

import android.view.View;

import belmevo.app.ui.user.usermember.viewmodel.UserMemberViewModel;

// 在这里处理toolbar返回时，进行点击事件
class ToolbarBackListener implements View.OnClickListener {
    final UserMemberPresenter presenter;
    final UserMemberViewModel viewModel;

    ToolbarBackListener(UserMemberPresenter presenter, UserMemberViewModel viewModel) {
        this.presenter = presenter;
        this.viewModel = viewModel;
    }

    @Override
    public void onClick(View v) {
        viewModel.navigation.navigate(1);
    }
}
