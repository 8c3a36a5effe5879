/*
 * Handles the answer to sending a code to the current email. Code 0 disables sending, swaps the
 * tip and hint texts, and toasts the sent-to message with the address filled in; other codes toast
 * the server error text.
 */
package belmevo.app.ui.user.usermodifyemail;

import common.app.resource.strings.TitleStrings;
import common.app.resource.strings.VerifyStrings;
import common.app.ui.user.AccountUtils;

import java.util.Map;

import belmevo.app.backend.common.network.api.ApiResponse;
import belmevo.app.backend.common.network.api.JsonApiRequest;
import belmevo.app.uikit.utils.ToastUtils;

class SendCodeResponseListener implements JsonApiRequest.ResponseListener<Map> {
    final ModifyEmailCodeViewModel viewModel;

    SendCodeResponseListener(ModifyEmailCodeViewModel viewModel) {
        this.viewModel = viewModel;
    }


    @Override
    public void onResponse(ApiResponse<Map> response) {
        viewModel.request.set(null);
        if (response.getCode() == 0) {
            viewModel.sendEnabled.set(false);
            // The tip becomes the template text before its first '{', while the toast uses the
            // whole template with {0} replaced by the trimmed current email.
            int index = VerifyStrings.codeSentTo.getText().indexOf("{");
            viewModel.tipText.set(VerifyStrings.codeSentTo.getText().substring(0, index));
            viewModel.codeHint.set(TitleStrings.confirm.getText());

            ToastUtils.show(VerifyStrings.codeSentTo.getText().replace("{0}", viewModel.currentEmail.trim()));
        } else {
            ToastUtils.show(AccountUtils.getErrorMessage(response));
        }
    }
}
