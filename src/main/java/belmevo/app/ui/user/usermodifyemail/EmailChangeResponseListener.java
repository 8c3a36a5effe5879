package belmevo.app.ui.user.usermodifyemail;

import common.app.backend.user.UserAccount;
import common.app.resource.strings.TitleStrings;
import common.app.ui.user.AccountUtils;

import belmevo.app.backend.common.network.api.ApiResponse;
import belmevo.app.backend.common.network.api.JsonApiRequest;
import belmevo.app.uikit.utils.ToastUtils;

class EmailChangeResponseListener implements JsonApiRequest.ObjectResponseListener {
    final CheckNewEmailViewModel viewModel;

    EmailChangeResponseListener(CheckNewEmailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(ApiResponse<Object> response) {
        viewModel.request.set(null);
        // On success the session stores the address the code was sent to, the one verified, as the new email. The screen is
        // then closed before the toast is shown.
        if (response.getCode() == 0) {
            UserAccount account = viewModel.userSession.getAccount();
            account.setEmail(viewModel.confirmedEmail.get().trim());
            viewModel.userSession.setAccount(account);
            viewModel.activity.finish();

            ToastUtils.show(TitleStrings.modifySuccess.getText());
        } else {
            // On failure the screen stays open with sendEnabled false, so the user can resubmit
            // the code.
            ToastUtils.show(AccountUtils.getErrorMessage(response));
        }
    }
}
