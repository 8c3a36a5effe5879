/*
 * Backs the member screen. On create it reads the login session and redirects through
 * navigationEvent when the user is logged out or unverified. Otherwise it fills userInfo from the
 * session and requests the subscription list through PayService, and the two listener classes
 * write the result back into memberList and pendingRequest. Between onStart and onStop the view
 * model is registered with the MemberManager, and onEventMainThread re-reads the account info on
 * an AccountChangedEvent.
 */
package belmevo.app.ui.user.usermember.viewmodel;

import androidx.databinding.ObservableField;
import androidx.lifecycle.LifecycleOwner;

import common.app.backend.user.AccountChangedEvent;
import core.lib.data.user.LoginState;
import common.app.backend.user.MemberManager;
import app.backend.user.UserInfo;
import common.app.ui.user.context.AppServices;

import java.util.List;

import belmevo.app.backend.common.network.api.JsonApiRequest;
import belmevo.app.backendpay.model.Subscription;
import belmevo.app.backendpay.service.PayService;
import belmevo.app.uikit.framework.toolbox.MVVMViewModel;
import belmevo.app.uikit.utils.navigation.NavigationTarget;

public class UserMemberViewModel extends MVVMViewModel {

    public ObservableField<UserInfo.MemberInfo> userInfo = new ObservableField<>();

    /**
     * Null both before the first answer and after any failure; an empty list means a successful
     * answer with no subscriptions.
     */
    public ObservableField<List<Subscription>> memberList = new ObservableField<>();

    public ObservableField<JsonApiRequest> pendingRequest = new ObservableField<>(null); // null表示没有请求在进行中。

    private LoginState userSession;
    private MemberManager memberManager;

    private void updateUserInfo() {
        userInfo.set(userSession.getAccount().getInfo());
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        super.onStart(owner);
        // onStart runs after onCreate, so userSession and memberManager are already set here, and
        // the info is re-read each time the screen starts again.
        updateUserInfo();
        memberManager.register(this);
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        super.onCreate(owner);

        // Each early exit asks for the entrance (10001) or the verification (10002), then closes.
        userSession = AppServices.getInstance().getLoginState();
        memberManager = AppServices.getInstance().getMemberManager();
        if (!userSession.isLoggedIn()) {
            navigationEvent.set(new NavigationTarget(10001));
            navigationEvent.set(new NavigationTarget(20001));
            return;
        }

        // Reached only when logged in; a verify state of 0 blocks the list load the same way.
        if (userSession.getAccount().getInfo().getVerifyState() == 0) {
            navigationEvent.set(new NavigationTarget(10002));
            navigationEvent.set(new NavigationTarget(20001));
            return;
        }

        updateUserInfo();
        loadMemberList();
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        super.onStop(owner);
        memberManager.unregister(this);
    }

    public void loadMemberList() {
        PayService paymentService = AppServices.getInstance().getPayService();

        // The request is kept in pendingRequest before it is queued, and stays there until one of
        // the two listeners resets it to null.
        pendingRequest.set(paymentService.getMemberList(new MemberListResponseListener(this), new MemberListErrorListener(this)));
        AppServices.getInstance().getRequestManager().add(pendingRequest.get());
    }

    public void onEventMainThread(AccountChangedEvent info) {
        updateUserInfo();
    }
}
