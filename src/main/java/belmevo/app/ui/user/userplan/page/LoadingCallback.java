/*
 * Shows the loading indicator while the request status is non-null and hides it when the status is
 * null. It returns an empty array, so no further binders run.
 */
package belmevo.app.ui.user.userplan.page;

import core.base.kit.databinding.ViewCommonLoadingBinding;
import lib.app.widgets.binder.BinderHolder;

import belmevo.app.backend.common.net.status.RequestStatus;

class LoadingCallback implements BinderHolder.ValueCallback<RequestStatus> {
    final UserPlanPresenter presenter;

    final ViewCommonLoadingBinding loading;

    LoadingCallback(UserPlanPresenter presenter, ViewCommonLoadingBinding loading) {
        this.presenter = presenter;

        this.loading = loading;
    }

    @Override
    public BinderHolder[] onChanged(RequestStatus value) {
        loading.setLoading(value != null);

        return new BinderHolder[0];
    }
}
