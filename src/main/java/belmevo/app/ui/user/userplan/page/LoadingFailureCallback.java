/*
 * Marks the loading view as failed only when the request status and the plan list are both null. A
 * non-null value in either one clears the failure state.
 */
package belmevo.app.ui.user.userplan.page;

import core.base.kit.databinding.ViewCommonLoadingBinding;
import lib.app.widgets.binder.BinderHolder;

import java.util.List;

import belmevo.app.backend.common.net.status.RequestStatus;
import belmevo.app.backendpay.model.PlanProduct;

class LoadingFailureCallback implements BinderHolder.PairCallback<RequestStatus, List<PlanProduct>> {
    final UserPlanPresenter presenter;

    final ViewCommonLoadingBinding loadingState;

    LoadingFailureCallback(UserPlanPresenter presenter, ViewCommonLoadingBinding loadingState) {
        this.presenter = presenter;
        this.loadingState = loadingState;
    }

    @Override
    public BinderHolder[] onChanged(RequestStatus request, List<PlanProduct> plans) {

        loadingState.setFailed(request == null && plans == null);

        return new BinderHolder[0];
    }
}
