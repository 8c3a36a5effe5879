/*
 * Binds one Pair of a monthly product (first) and a yearly product (second) to a row's two buttons
 * through bindPlan. bindPlan either hides a button or fills its label and click listener. A tap
 * then reaches UserPlanViewModel.choosePlan through PlanClickListener.
 */
package belmevo.app.ui.user.userplan.presenter.item;

import android.view.View;
import android.widget.Button;

import core.base.kit.databinding.ItemUserPlansMemberBinding;
import core.base.ui.flow.pay.ProductNames;
import lib.app.widgets.binder.BinderHolder;
import lib.app.widgets.binder.ItemBinder;

import belmevo.app.backendpay.model.PlanProduct;
import belmevo.app.fundamental.Tools.tuple.Pair;
import belmevo.app.ui.user.userplan.viewmodel.UserPlanViewModel;

/**
 * A plan's row: a button for its monthly and one for its yearly product, each with its name and
 * price; a missing product hides its button.
 */
public class MemberPlanBinder extends ItemBinder<Pair<PlanProduct, PlanProduct>, ItemUserPlansMemberBinding> {
    final UserPlanViewModel viewModel;

    public MemberPlanBinder(UserPlanViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    protected void onBind(BinderHolder holder, Pair<PlanProduct, PlanProduct> plans, ItemUserPlansMemberBinding binding) {
        bindPlan(binding.monthly, plans.first);
        bindPlan(binding.yearly, plans.second);
    }

    private void bindPlan(Button button, final PlanProduct plan) {
        // Visibility is set on every bind, so a recycled button hidden for a missing product shows
        // again when the next item has one.
        button.setVisibility(plan == null ? View.GONE : View.VISIBLE);
        if (plan == null) return;
        // The name and the price are joined by two spaces.
        button.setText(ProductNames.nameOf(plan) + "  " + plan.getPrice());
        button.setOnClickListener(new PlanClickListener(viewModel, plan));
    }
}
