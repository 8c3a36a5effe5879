/*
 * Network-failure path of sending a code to the current email: clears the request field and shows
 * the generic network error toast, leaving sendEnabled and the hint texts untouched.
 */
package belmevo.app.ui.user.usermodifyemail;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import common.app.resource.strings.ErrorStrings;

import belmevo.app.uikit.utils.ToastUtils;

class SendCodeErrorListener implements Response.ErrorListener {
    final ModifyEmailCodeViewModel viewModel;

    SendCodeErrorListener(ModifyEmailCodeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        viewModel.request.set(null);
        //提醒用户网络错误
        ToastUtils.show(ErrorStrings.network.getText());
    }
}
