/*
 * Serves as both the response listener and the error listener of the oauth login request, and ends
 * the flow's run before anything else. A response with code 0 passes its account to
 * UserServices.logIn. Any other code, or a network error, reaches the flow's listeners as a
 * message.
 */
package ext.modules.auth;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import base.app.feature.user.service.UserServices;
import belmevo.app.backend.common.network.api.ApiResponse;
import belmevo.app.backend.common.network.api.JsonApiRequest;
import common.app.backend.user.UserAccount;
import common.app.resource.strings.ErrorStrings;
import common.app.ui.user.AccountUtils;

/**
 * The user service's answer to a platform's code: its account is logged in, or the error shows.
 */
class OAuthAccountListener implements JsonApiRequest.ResponseListener<UserAccount>, Response.ErrorListener {
    private final LoginFlow flow;

    OAuthAccountListener(LoginFlow flow) {
        this.flow = flow;
    }

    @Override
    public void onResponse(ApiResponse<UserAccount> response) {
        flow.setRunning(false);
        if (response.getCode() == 0) {
            UserServices.getInstance().logIn(response.getData());
        } else {
            flow.onError(AccountUtils.getErrorMessage(response));
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        flow.setRunning(false);
        flow.onError(ErrorStrings.network.getText());
    }
}
