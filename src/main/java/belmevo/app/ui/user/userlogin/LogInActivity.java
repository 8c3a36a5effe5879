/*
 * The log-in variant of the account form: it titles the form and its button with the log-in text
 * and builds the account service's log-in request.
 */
package belmevo.app.ui.user.userlogin;

import base.app.locale.text.EntranceTexts;
import belmevo.app.backend.common.network.api.JsonApiRequest;
import common.app.backend.user.AccountService;
import common.app.backend.user.UserAccount;

/**
 * Log in with the account's e-mail and password.
 */
public class LogInActivity extends AccountFormActivity {
    @Override
    protected String getFormTitle() {
        return EntranceTexts.logIn.get();
    }

    @Override
    protected JsonApiRequest<UserAccount> createRequest(AccountService service, String email, String password,
                                                        AccountRequestListener listener) {
        // The same listener serves as both response and error listener.
        return service.logIn(email, password, listener, listener);
    }
}
