/*
 * Sends a nickname change through the user service and handles its outcomes. A reply with a
 * non-zero code shows that reply's error message. A zero code stores the returned account and
 * dismisses the nickname dialog, found by its tag. A network error shows a network message.
 */
package lib.common.feature.user.center;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import base.app.feature.user.service.UserServices;
import belmevo.app.backend.common.network.api.ApiResponse;
import belmevo.app.backend.common.network.api.JsonApiRequest;
import belmevo.app.uikit.utils.ToastUtils;
import common.app.backend.user.UserAccount;
import common.app.resource.strings.ErrorStrings;
import common.app.ui.user.AccountUtils;

/**
 * Saves the nickname that the nickname dialog gave through the user service; on success the account
 * keeps it and the dialog closes.
 */
public class NicknameChange implements JsonApiRequest.ResponseListener<UserAccount>, Response.ErrorListener {
    /**
     * Shared with AccountRow, which shows the nickname dialog under this tag.
     */
    static final String DIALOG_TAG = "nickname";
    private final FragmentActivity activity;

    public NicknameChange(FragmentActivity activity) {
        this.activity = activity;
    }

    public void send(String nickname) {
        UserServices services = UserServices.getInstance();
        // This object is both the response listener and the error listener of the request.
        services.send(services.getAccountService().changeNickname(nickname, this, this));
    }

    @Override
    public void onResponse(ApiResponse<UserAccount> response) {
        if (response.getCode() != 0) {
            ToastUtils.show(AccountUtils.getErrorMessage(response));
            return;
        }
        UserServices.getInstance().getLoginState().setAccount(response.getData());
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(DIALOG_TAG);
        // Null when no fragment with the tag is attached, in which case only the account is
        // updated.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ToastUtils.show(ErrorStrings.network.getText());
    }
}
