/*
 * Success path of the member-list request. pendingRequest is cleared whatever the outcome. Code 0
 * publishes the returned subscriptions; any other code sets memberList to null, so observers can
 * tell failure (null) from an empty result.
 */
package belmevo.app.ui.user.usermember.viewmodel;

import java.util.ArrayList;
import java.util.List;

import belmevo.app.backend.common.network.api.ApiResponse;
import belmevo.app.backend.common.network.api.JsonApiRequest;
import belmevo.app.backendpay.model.Subscription;

class MemberListResponseListener implements JsonApiRequest.ResponseListener<List<Subscription>> {
    final UserMemberViewModel viewModel;

    MemberListResponseListener(UserMemberViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(ApiResponse<List<Subscription>> response) {
        viewModel.pendingRequest.set(null);
        if (response.getCode() == 0) {
            List<Subscription> memberList = response.getData();
            // Missing data with code 0 becomes an empty list, so null is kept for failure only.
            if (memberList == null) {
                memberList = new ArrayList<>();
            }
            viewModel.memberList.set(memberList);

        } else {
            viewModel.memberList.set(null);
        }
    }
}
