/*
 * A process-wide singleton that hands the account screens their services. PayService and
 * AccountService are created with it and kept, and the member manager is made on its first
 * request. The login state, request queue and language provider are fetched from the application
 * components on every call and not cached.
 */
package common.app.ui.user.context;

import com.android.volley.RequestQueue;

import belmevo.app.application.YQApplication;
import belmevo.app.backendpay.service.PayService;
import common.app.backend.user.AccountService;
import common.app.backend.user.MemberManager;
import common.base.locale.LanguageProvider;
import core.lib.data.user.LoginState;
import lib.app.track.ui.component.AppComponent;

/**
 * The services the account screens (member, e-mail change) share.
 */
public class AppServices {
    private static AppServices instance;
    private final PayService payService = new PayService();
    private final AccountService accountService = new AccountService();
    private MemberManager memberManager;

    /**
     * Synchronized, so two threads cannot create separate instances.
     */
    public static synchronized AppServices getInstance() {
        if (instance == null) {
            instance = new AppServices();
        }
        return instance;
    }

    public LoginState getLoginState() {
        return AppComponent.getInstance().getLoginState();
    }

    /**
     * The login state again, for the screens that refresh the account through it.
     */
    public LoginState getUserManager() {
        return getLoginState();
    }

    /**
     * The manager wraps the login state that exists at its first call and keeps that one
     * afterwards.
     */
    public synchronized MemberManager getMemberManager() {
        if (memberManager == null) {
            memberManager = new MemberManager(getLoginState());
        }
        return memberManager;
    }

    public PayService getPayService() {
        return payService;
    }

    public AccountService getAccountService() {
        return accountService;
    }

    public RequestQueue getRequestManager() {
        return YQApplication.getInstance().getComponent().getNetworkManager().getRequestQueue();
    }

    public LanguageProvider getLanguageProvider() {
        return YQApplication.getInstance().getLanguageProvider();
    }
}
