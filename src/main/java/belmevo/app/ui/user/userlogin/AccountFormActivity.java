/*
 * An abstract form screen: onCreate builds the e-mail and password fields, submit validates them
 * and sends the subclass's request, and AccountRequestListener routes the reply to onAnswer or
 * onNetworkError. The submit button is disabled from the send until either reply arrives, so no
 * second request goes out while one is pending. A success logs the returned account in and calls
 * onLoggedIn, which finishes with RESULT_OK unless a subclass overrides it.
 */
package belmevo.app.ui.user.userlogin;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.Response;

import base.app.feature.user.R;
import base.app.feature.user.service.UserServices;
import base.app.locale.text.EntranceTexts;
import belmevo.app.backend.common.network.api.ApiResponse;
import belmevo.app.backend.common.network.api.JsonApiRequest;
import belmevo.app.uikit.activityandfragment.YQActivity;
import belmevo.app.uikit.utils.ToastUtils;
import common.app.backend.user.AccountService;
import common.app.backend.user.UserAccount;
import common.app.resource.strings.ErrorStrings;
import common.app.ui.user.AccountUtils;

/**
 * An e-mail and password form sent to the user service; the account it answers is logged in.
 */
public abstract class AccountFormActivity extends YQActivity {
    private EditText email;
    private EditText password;
    private TextView submit;

    /**
     * Used both as the screen title and as the submit button's text.
     */
    protected abstract String getFormTitle();

    /**
     * Subclasses get one listener that implements both the response and the error interface, so
     * they can pass it twice, as LogInActivity does.
     */
    protected abstract JsonApiRequest<UserAccount> createRequest(AccountService service, String email, String password,
                                                                 AccountRequestListener listener);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_account_form);
        ((TextView) findViewById(R.id.title)).setText(getFormTitle());
        email = findViewById(R.id.email);
        email.setHint(EntranceTexts.email.get());
        password = findViewById(R.id.password);
        password.setHint(EntranceTexts.password.get());
        submit = findViewById(R.id.submit);
        submit.setText(getFormTitle());
        submit.setOnClickListener(new SubmitClickListener(this));
    }

    void submit() {
        // Only the address is trimmed; the password is sent exactly as typed, so leading or
        // trailing spaces count.
        String address = email.getText().toString().trim();
        String secret = password.getText().toString();
        // Checks run in order and only the first failure is shown: an empty address, then a bad
        // format, then an empty password. For example, a blank address with an empty password
        // toasts only the empty-address text.
        String error = address.isEmpty() ? EntranceTexts.emptyEmail.get()
                : !AccountUtils.isEmailValid(address) ? EntranceTexts.invalidEmail.get()
                : secret.isEmpty() ? EntranceTexts.emptyPassword.get() : null;
        if (error != null) {
            ToastUtils.show(this, error);
            return;
        }
        submit.setEnabled(false);
        UserServices services = UserServices.getInstance();
        services.send(createRequest(services.getAccountService(), address, secret, new AccountRequestListener(this)));
    }

    void onAnswer(ApiResponse<UserAccount> response) {
        submit.setEnabled(true);
        // Any nonzero code is a server-side failure; the button was re-enabled just above, so the
        // user can try again.
        if (response.getCode() != 0) {
            ToastUtils.show(this, AccountUtils.getErrorMessage(response));
            return;
        }
        UserServices.getInstance().logIn(response.getData());
        onLoggedIn();
    }

    void onNetworkError() {
        submit.setEnabled(true);
        ToastUtils.show(this, ErrorStrings.network.getText());
    }

    protected void onLoggedIn() {
        setResult(Activity.RESULT_OK);
        finish();
    }

    /**
     * The user service's answer to the form.
     */
    public static class AccountRequestListener implements JsonApiRequest.ResponseListener<UserAccount>, Response.ErrorListener {
        private final AccountFormActivity activity;

        AccountRequestListener(AccountFormActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onResponse(ApiResponse<UserAccount> response) {
            activity.onAnswer(response);
        }

        @Override
        public void onErrorResponse(com.android.volley.VolleyError error) {
            activity.onNetworkError();
        }
    }
}
