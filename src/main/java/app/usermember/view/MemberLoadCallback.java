/*
 * Reacts to each combined update of member info, subscription list and pending request. It toggles
 * the loading and error states and, when a usable plan exists, asks UserMemberPresenter to fill
 * the page adapter. Every path returns an empty BinderHolder array, so the page content comes only
 * from buildItems.
 */
package app.usermember.view;

import com.google.android.gms.common.util.CollectionUtils;

import app.backend.user.UserInfo;
import common.base.tools.log.AppLogger;
import common.app.ui.user.context.AppServices;
import lib.app.widgets.binder.BinderHolder;
import lib.app.widgets.binder.adapter.ItemAdapter;
import app.widget.databinding.CommonPageBinding;
import core.base.kit.databinding.ViewCommonLoadingBinding;

import java.util.List;

import belmevo.app.backend.common.network.api.JsonApiRequest;
import belmevo.app.backendpay.model.Subscription;
import belmevo.app.ui.user.usermember.viewmodel.UserMemberViewModel;

// 对于取订单信息的回调
class MemberLoadCallback implements BinderHolder.TripleCallback<UserInfo.MemberInfo, List<Subscription>, JsonApiRequest> {
    final UserMemberPresenter presenter;
    final ViewCommonLoadingBinding loadingBinding;
    final UserMemberViewModel viewModel;
    final CommonPageBinding page;
    final ItemAdapter adapter;

    MemberLoadCallback(UserMemberPresenter presenter, ViewCommonLoadingBinding loadingBinding, UserMemberViewModel viewModel, CommonPageBinding page, ItemAdapter adapter) {
        this.presenter = presenter;
        this.loadingBinding = loadingBinding;
        this.viewModel = viewModel;
        this.page = page;
        this.adapter = adapter;
    }

    @Override
    public BinderHolder[] onLoaded(UserInfo.MemberInfo userInfo, List<Subscription> plans, JsonApiRequest req) {
        // A non-null request means loading is in progress, so the spinner is shown exactly while
        // it exists.
        loadingBinding.setLoading(req != null);
        // Only with no request pending are the two end states decided: null plans mean loading
        // failed, and an empty list means the user has no subscription, so user data is refreshed
        // and navigation code 1 is sent.
        if (req == null) {
            if (plans == null) {
                // 不在加载中，显示错误提示
                loadingBinding.setShowError(true);
                return new BinderHolder[]{};
            }
            loadingBinding.setShowError(false);
            // 加载到的包月信息为空，返回上一级
            if (plans.isEmpty()) {
                AppServices.getInstance().getUserManager().refresh();
                viewModel.navigation.navigate(1);
                return new BinderHolder[]{};
            }
        }
        // This is also reached while a request is pending, so plans that are already loaded are
        // still rendered during a reload.
        loadingBinding.setShowError(false);
        if (!CollectionUtils.isEmpty(plans)) {
            // Only the first subscription is shown; a null entry is treated as state 0, so a list
            // like [null] logs a warning and builds nothing.
            Subscription plan = plans.get(0);
            // 状态未知的订阅项只记录日志
            int type = plan != null ? plan.getState() : 0;
            if (type == 0) {
                AppLogger.warn("UserMemberBinding", "未知的订阅：%s", plan);
                return new BinderHolder[]{};
            } else {
                // 显示包月项的信息
                presenter.buildItems(page.getRoot().getContext(), adapter, userInfo, plan, viewModel);
            }
        }
        return new BinderHolder[]{};
    }
}
