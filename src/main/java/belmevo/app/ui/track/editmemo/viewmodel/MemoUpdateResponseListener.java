/*
 * Handles the memo-update response for its view model. The pending request is cleared, then a
 * non-zero code becomes a message and code 0 passes the returned info on to be stored.
 */
package belmevo.app.ui.track.editmemo.viewmodel;

import app.core.business.ordersync.api.model.TrackInfoBody;
import belmevo.app.backend.common.network.api.ApiResponse;
import belmevo.app.backend.common.network.api.JsonApiRequest;

class MemoUpdateResponseListener implements JsonApiRequest.ResponseListener<TrackInfoBody> {
    final TrackEditMemoViewModel viewModel;

    MemoUpdateResponseListener(TrackEditMemoViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(ApiResponse<TrackInfoBody> response) {
        // Cleared first, on both outcomes, so save works again after an error.
        viewModel.updateRequest.set(null);
        if (response.getCode() != 0) {
            viewModel.message.set(viewModel.errorMessages.getMessage(response.getCode()));
        } else {
            viewModel.onMemoSaved(response.getData().getTrackInfo());
        }
    }
}
