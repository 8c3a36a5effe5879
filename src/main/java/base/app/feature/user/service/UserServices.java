/*
 * Gathers the user screens' shared services in one lazily built singleton. The account service,
 * country search and sign-in helper are created once along with it. The login state and the
 * network manager are looked up on each call.
 */
package base.app.feature.user.service;

import base.app.oauth.OAuthHelper;
import belmevo.app.application.YQApplication;
import belmevo.app.backend.common.network.api.JsonApiRequest;
import common.app.backend.user.AccountService;
import common.app.backend.user.UserAccount;
import core.lib.data.user.LoginState;
import ext.modules.auth.component.AuthCenter;
import lib.app.track.ui.component.AppComponent;

/**
 * The user screens' services: the login state, the user service and the sign-in platforms.
 */
public class UserServices {
    private static UserServices instance;
    private final AccountService accountService = new AccountService();
    private final CountrySearch countrySearch = new CountrySearch();
    private final OAuthHelper oauthHelper = new OAuthHelper(AuthCenter.getInstance().getLoginFlow());

    /**
     * Synchronized so that two threads cannot build two instances. The sign-in helper gets the
     * login flow that exists at this first call.
     */
    public static synchronized UserServices getInstance() {
        if (instance == null) {
            instance = new UserServices();
        }
        return instance;
    }

    public LoginState getLoginState() {
        return AppComponent.getInstance().getLoginState();
    }

    public AccountService getAccountService() {
        return accountService;
    }

    public CountrySearch getCountrySearch() {
        return countrySearch;
    }

    public OAuthHelper getOAuthHelper() {
        return oauthHelper;
    }

    /**
     * Hands the request to the application-wide network manager, so callers need no reference to
     * it.
     */
    public void send(JsonApiRequest<?> request) {
        YQApplication.getInstance().getComponent().getNetworkManager().addRequest(request);
    }

    /**
     * Keeps the account that the user service answered; the order sync brings its parcels.
     */
    public void logIn(UserAccount account) {
        AppComponent.getInstance().getSyncService();
        getLoginState().setAccount(account);
    }
}
