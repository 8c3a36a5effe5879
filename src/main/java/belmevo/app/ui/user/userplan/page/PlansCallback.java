/*
 * Each delivered list goes straight to UserPlanPresenter.renderPlans together with the root view's
 * context. The callback keeps no state of its own and returns no child holders to observe.
 */
package belmevo.app.ui.user.userplan.page;

import core.base.kit.databinding.ActivityUserPlanBinding;
import lib.app.widgets.binder.BinderHolder;

import java.util.List;

import belmevo.app.backendpay.model.PlanProduct;

/**
 * Renders the plan list whenever it changes, using the root view's context to resolve colours.
 */
class PlansCallback implements BinderHolder.ValueCallback<List<PlanProduct>> {
    final UserPlanPresenter presenter;

    final ActivityUserPlanBinding binding;

    PlansCallback(UserPlanPresenter presenter, ActivityUserPlanBinding binding) {
        this.presenter = presenter;
        this.binding = binding;
    }


    @Override
    public BinderHolder[] onChanged(List<PlanProduct> plans) {
        presenter.renderPlans(binding.getRoot().getContext(), plans);
        return new BinderHolder[0];
    }


}
