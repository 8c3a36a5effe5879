/*
 * State and requests for choosing a new email address. Action 0 sends a code to the typed address.
 * Once NewEmailCodeResponseListener reports success, that address is copied into confirmedEmail,
 * and action 1 then verifies the typed code against confirmedEmail. The activity field lets
 * listeners close the screen or show a dialog, and userSession lets EmailChangeResponseListener
 * store the new address.
 */
package belmevo.app.ui.user.usermodifyemail;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import common.app.backend.user.AccountService;
import core.lib.data.user.LoginState;
import common.app.resource.strings.EmailStrings;
import common.app.resource.strings.TitleStrings;
import common.app.resource.strings.VerifyStrings;
import common.app.ui.base.viewmodel.BaseUserViewModel;
import common.app.ui.user.context.AppServices;

import belmevo.app.backend.common.network.api.JsonApiRequest;

public class CheckNewEmailViewModel extends BaseUserViewModel {
    public final ObservableField<String> titleText = new ObservableField<>();
    public final ObservableField<String> emailInput = new ObservableField<>("");

    public final ObservableField<String> codeHint = new ObservableField<>();
    public final ObservableField<String> emailHint = new ObservableField<>();
    public final ObservableField<String> codeInput = new ObservableField<>("");
    public final ObservableField<String> confirmedEmail = new ObservableField<>();
    public final ObservableField<String> hintMessage = new ObservableField<>();
    public final ObservableBoolean sendEnabled = new ObservableBoolean(true);

    final LoginState userSession;
    /**
     * Passed with each send; the activity sets it from the confirm dialog's answer.
     */
    public boolean verified = false;

    public CheckNewEmailActivity activity;
    public AccountService accountService;

    public CheckNewEmailViewModel(CheckNewEmailActivity activity) {
        this.activity = activity;
        title.set(EmailStrings.newEmailTitle.getText());
        accountService = AppServices.getInstance().getAccountService();

        titleText.set(TitleStrings.newEmail.getText());
        emailHint.set(TitleStrings.email.getText());
        codeHint.set(EmailStrings.codeHint.getText());

        // hintMessage is the template text before its first '{'; for example, "Code sent to {0}"
        // gives "Code sent to ". The template must contain '{', since indexOf returns -1 otherwise
        // and substring(0, -1) throws.
        int index = VerifyStrings.codeSentTo.getText().indexOf("{");
        hintMessage.set(VerifyStrings.codeSentTo.getText().substring(0, index));

        userSession = AppServices.getInstance().getLoginState();
    }


    @Override
    public JsonApiRequest createRequest(int actionType) {
        switch (actionType) {
            case 0:
                return accountService.sendEmailCode(emailInput.get().trim(), true, verified, new NewEmailCodeResponseListener(this), new NewEmailCodeErrorListener(this));
            case 1:
                // Uses confirmedEmail rather than emailInput, so editing the field after a send
                // does not change which address is verified; confirmedEmail stays null until a
                // send succeeds.
                return accountService.verifyEmailCode(confirmedEmail.get().trim(), codeInput.get(), true, new EmailChangeResponseListener(this), new EmailChangeErrorListener(this));
            default:
                return null;
        }
    }


}
