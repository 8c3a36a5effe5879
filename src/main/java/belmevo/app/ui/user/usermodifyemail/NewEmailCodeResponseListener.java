/*
 * Handles the server's answer to sending a code to the new address. Success disables sending,
 * records the typed address as confirmedEmail for the later verify step, and toasts the sent-to
 * message. Two specific error codes open a dialog whose answer may trigger a resend, and any other
 * code shows a toast.
 */
package belmevo.app.ui.user.usermodifyemail;

import android.text.TextUtils;

import common.app.resource.strings.ServerErrorStrings;
import common.app.resource.strings.TitleStrings;
import common.app.resource.strings.VerifyStrings;
import common.app.ui.user.AccountUtils;

import java.util.ArrayList;
import java.util.Map;

import belmevo.app.backend.common.network.api.ApiResponse;
import belmevo.app.backend.common.network.api.JsonApiRequest;
import belmevo.app.uikit.utils.ToastUtils;

class NewEmailCodeResponseListener implements JsonApiRequest.ResponseListener<Map> {
    final CheckNewEmailViewModel viewModel;

    NewEmailCodeResponseListener(CheckNewEmailViewModel viewModel) {
        this.viewModel = viewModel;
    }


    @Override
    public void onResponse(ApiResponse<Map> response) {
        viewModel.request.set(null);
        if (response.getCode() == 0) {
            ToastUtils.show(VerifyStrings.codeSentTo.getText().replace("{0}", viewModel.emailInput.get().trim()));
            viewModel.sendEnabled.set(false);
            viewModel.codeHint.set(TitleStrings.verificationCode.getText());
            // Stored untrimmed; createRequest trims it when verifying.
            viewModel.confirmedEmail.set(viewModel.emailInput.get());
        } else if (response.getCode() == -10010109 || response.getCode() == -10010110) {
            String message = ServerErrorStrings.messages.getTextByKey(String.valueOf(response.getCode()));

            if (response.getCode() == -10010110) {
                // For -10010110, the message's {0} is replaced by the first entry of the data's
                // args list when that entry is non-empty; for example, args ["x"] turns "... {0}
                // ..." into "... x ...".
                ArrayList<String> args = (ArrayList<String>) response.getData().get("args");
                if (!(args.size() == 0) && !TextUtils.isEmpty(args.get(0))) {
                    message = message.replace("{0}", args.get(0));
                }
            }

            viewModel.activity.showMessageDialog(message);
        } else {

            ToastUtils.show(AccountUtils.getErrorMessage(response));
        }
    }
}
