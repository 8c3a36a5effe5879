/*
 * Handles the plan action button according to the subscription state fixed when buildItems created
 * it. State 1 sends navigation code 10002, and state 2 posts a hint message. State 3 opens the
 * Play Store subscription management page for this subscription. Any other state does nothing.
 */
package app.usermember.view;

import android.view.View;

import common.base.tools.context.ApplicationContextProvider;
import app.i18n.strings.MemberStrings;

import belmevo.app.backendpay.model.Subscription;
import belmevo.app.ui.user.usermember.viewmodel.UserMemberViewModel;
import belmevo.app.uikit.utils.navigation.ActivityNavigator;

/**
 * Handles the plan button. state is the subscription state passed in by buildItems.
 */
class PlanActionListener implements View.OnClickListener {
    final UserMemberPresenter presenter;
    final int state;
    final UserMemberViewModel viewModel;
    final Subscription subscription;

    PlanActionListener(UserMemberPresenter presenter, int state, UserMemberViewModel viewModel, Subscription subscription) {
        this.presenter = presenter;
        this.state = state;
        this.viewModel = viewModel;
        this.subscription = subscription;
    }

    @Override
    public void onClick(View v) {
        if (state == 1) {
            viewModel.navigation.navigate(10002);
        } else if (state == 2) {
            viewModel.messageEvent.post(MemberStrings.HINT.text());
        } else if (state == 3) {
            // 跳转去google play的订阅管理
            String appId = ApplicationContextProvider.getPackageInfo().packageName;
            // Only the state 3 branch uses the subscription, so it must be non-null when a button
            // with that state is clicked.
            String subscriptionId = subscription.getSku();
            // The sku fills the first placeholder and the app's package name fills the second,
            // matching the query parameter order.
            String url = String.format("https://play.google.com/store/account/subscriptions?sku=%s&package=%s", subscriptionId, appId);
            viewModel.navigation.navigateWithData(ActivityNavigator.OPEN_LINK, url);
        }
    }
}
