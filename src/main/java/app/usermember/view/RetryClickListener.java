/*
 * UserMemberPresenter wires this to the loading view's retry button. A click asks the view model
 * to load the member list again, and MemberLoadCallback handles the values that result.
 */
package app.usermember.view;

import android.view.View;

import belmevo.app.ui.user.usermember.viewmodel.UserMemberViewModel;

// 在这里处理重试相关事件
class RetryClickListener implements View.OnClickListener {
    final UserMemberPresenter presenter;
    final UserMemberViewModel viewModel;

    RetryClickListener(UserMemberPresenter presenter, UserMemberViewModel viewModel) {
        this.presenter = presenter;
        this.viewModel = viewModel;
    }

    @Override
    public void onClick(View v) {
        // 重试
        viewModel.loadMemberList();
    }
}
