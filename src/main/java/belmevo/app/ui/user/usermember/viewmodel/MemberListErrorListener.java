/*
 * Volley failure path for the member list: pendingRequest goes back to null, and memberList
 * becomes null, as for a non-zero response code.
 */
package belmevo.app.ui.user.usermember.viewmodel;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class MemberListErrorListener implements Response.ErrorListener {
    final UserMemberViewModel viewModel;

    MemberListErrorListener(UserMemberViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        viewModel.pendingRequest.set(null);
        viewModel.memberList.set(null);
    }
}
