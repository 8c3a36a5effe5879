/*
 * State and requests for verifying the account's current email before it is changed. The address
 * comes from the login state when the view model is built. Action 0 asks AccountService to send a
 * code to it, and action 1 checks codeInput against it, each with listeners that write back into
 * this view model.
 */
package belmevo.app.ui.user.usermodifyemail;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import common.app.backend.user.AccountService;
import common.app.resource.strings.EmailStrings;
import common.app.resource.strings.TitleStrings;
import common.app.resource.strings.VerifyStrings;
import common.app.ui.base.viewmodel.BaseUserViewModel;
import common.app.ui.user.context.AppServices;

import belmevo.app.backend.common.network.api.JsonApiRequest;

public class ModifyEmailCodeViewModel extends BaseUserViewModel {
    public final ObservableField<String> titleText = new ObservableField<>();
    public final ObservableField<String> codeInput = new ObservableField<>("");
    public final ObservableField<String> codeHint = new ObservableField<>();
    public final ObservableField<String> emailText = new ObservableField<>();
    public final ObservableField<String> tipText = new ObservableField<>();
    public final ObservableField<String> actionText = new ObservableField<>();
    public final ObservableBoolean sendEnabled = new ObservableBoolean(true);

    CheckModifyEmailCodeActivity activity;
    /**
     * Field initializers run before the constructor body, so this is read before the constructor
     * copies it into emailText, and it is not refreshed afterwards.
     */
    String currentEmail = AppServices.getInstance().getLoginState().getAccount().getEmail();

    public ModifyEmailCodeViewModel(CheckModifyEmailCodeActivity activity) {

        titleText.set(TitleStrings.email.getText());
        title.set(VerifyStrings.verifyTitle.getText());
        codeHint.set(TitleStrings.verificationCode.getText());
        // tipText starts as the general code tip and is replaced by the sent-to prefix once a send
        // succeeds.
        tipText.set(EmailStrings.codeTip.getText());
        emailText.set(currentEmail);
        actionText.set(EmailStrings.modifyEmailAction.getText());
        this.activity = activity;

    }


    @Override
    public JsonApiRequest createRequest(int actionType) {
        AccountService service = AppServices.getInstance().getAccountService();
        switch (actionType) {
            case 0: //send
                // Unlike in CheckNewEmailViewModel, the first flag is false here and the second is
                // fixed at true rather than taken from a confirm dialog.
                return service.sendEmailCode(currentEmail.trim(), false, true, new SendCodeResponseListener(this), new SendCodeErrorListener(this));
            case 1: //submit
                return service.verifyEmailCode(currentEmail.trim(), codeInput.get(), false, new VerifyCodeResponseListener(this), new VerifyCodeErrorListener(this));
            default:
                return null;
        }
    }


}
