/*
 * Signs up a new account from an e-mail and a password. The form base class builds its request
 * through createRequest and reports the logged-in account through onLoggedIn. Callers that want
 * the outcome pass needResult, which decides whether RESULT_OK is set before the screen closes.
 */
package belmevo.app.ui.user.usersignup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import base.app.feature.user.service.UserServices;
import base.app.locale.text.EntranceTexts;
import belmevo.app.backend.common.network.api.JsonApiRequest;
import belmevo.app.ui.user.userlogin.AccountFormActivity;
import common.app.backend.user.AccountService;
import common.app.backend.user.UserAccount;

/**
 * Sign up with an e-mail and a password, in the country picked on the entrance; the new account
 * is logged in.
 */
public class SignUpActivity extends AccountFormActivity {
    private static final String EXTRA_NEED_RESULT = "needResult";

    public static Intent createIntent(Context context, boolean needResult) {
        return new Intent(context, SignUpActivity.class).putExtra(EXTRA_NEED_RESULT, needResult);
    }

    @Override
    protected String getFormTitle() {
        return EntranceTexts.signUp.get();
    }

    @Override
    protected JsonApiRequest<UserAccount> createRequest(AccountService service, String email, String password,
                                                        AccountRequestListener listener) {
        // The country comes from the account in the current login state, so that state must
        // already hold an account when the request is built.
        int countryId = UserServices.getInstance().getLoginState().getAccount().getCountryId();
        // The one listener serves as both the success and the error listener.
        return service.signUp(email, password, countryId, listener, listener);
    }

    @Override
    protected void onLoggedIn() {
        // Without needResult the screen just closes, and the caller gets the default canceled
        // result.
        if (getIntent().getBooleanExtra(EXTRA_NEED_RESULT, false)) {
            setResult(Activity.RESULT_OK);
        }
        finish();
    }
}
