/*
 * Handles a network failure of the current-address verify request: it clears the view model's
 * pending request and shows the generic network error, leaving the screen open.
 */
package belmevo.app.ui.user.usermodifyemail;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import common.app.resource.strings.ErrorStrings;

import belmevo.app.uikit.utils.ToastUtils;

class VerifyCodeErrorListener implements Response.ErrorListener {
    final ModifyEmailCodeViewModel viewModel;

    VerifyCodeErrorListener(ModifyEmailCodeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Error path of the verify request. sendEnabled stays false, so the next tap retries the
        // verification.
        viewModel.request.set(null);
        ToastUtils.show(ErrorStrings.network.getText());
    }


}
