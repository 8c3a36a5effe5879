/*
 * Network-failure path of the email change request: clears the view model's request field, then
 * shows the generic network error toast; unlike on success, the screen stays open.
 */
package belmevo.app.ui.user.usermodifyemail;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import common.app.resource.strings.ErrorStrings;

import belmevo.app.uikit.utils.ToastUtils;

class EmailChangeErrorListener implements Response.ErrorListener {
    final CheckNewEmailViewModel viewModel;

    EmailChangeErrorListener(CheckNewEmailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        viewModel.request.set(null);
        //提醒用户网络错误
        ToastUtils.show(ErrorStrings.network.getText());
    }
}
