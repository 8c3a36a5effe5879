/*
 * Each plan button gets its own listener holding that product, so a tap passes exactly the bound
 * product to UserPlanViewModel.choosePlan.
 */
package belmevo.app.ui.user.userplan.presenter.item;

import android.view.View;

import belmevo.app.backendpay.model.PlanProduct;
import belmevo.app.ui.user.userplan.viewmodel.UserPlanViewModel;

/**
 * A plan's button: asks the view model to buy the plan.
 */
class PlanClickListener implements View.OnClickListener {
    final UserPlanViewModel viewModel;
    /**
     * Fixed when the button is bound; a rebind sets a new listener with the new product.
     */
    final PlanProduct plan;

    PlanClickListener(UserPlanViewModel viewModel, PlanProduct plan) {
        this.viewModel = viewModel;
        this.plan = plan;
    }

    @Override
    public void onClick(View v) {
        viewModel.choosePlan(plan);
    }
}
