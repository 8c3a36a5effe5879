/*
 * Handles the server's answer to the current-address code check. It always clears the view model's
 * pending request first. On code 0 it opens the new-address screen and finishes this one; on any
 * other code it toasts the server's error message.
 */
package belmevo.app.ui.user.usermodifyemail;

import android.content.Intent;

import belmevo.app.backend.common.network.api.ApiResponse;
import belmevo.app.backend.common.network.api.JsonApiRequest;
import belmevo.app.uikit.utils.ToastUtils;
import common.app.ui.user.AccountUtils;

/**
 * The current address's code checked: the new address is asked next, in place of this screen.
 */
class VerifyCodeResponseListener implements JsonApiRequest.ObjectResponseListener {
    final ModifyEmailCodeViewModel viewModel;

    VerifyCodeResponseListener(ModifyEmailCodeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(ApiResponse<Object> response) {
        viewModel.request.set(null);
        if (response.getCode() == 0) {
            viewModel.activity.startActivity(new Intent(viewModel.activity, CheckNewEmailActivity.class));
            // Finishing right after the start takes this screen off the back stack, so going back
            // from the new-address screen does not return here.
            viewModel.activity.finish();
        } else {
            ToastUtils.show(AccountUtils.getErrorMessage(response));
        }
    }
}
