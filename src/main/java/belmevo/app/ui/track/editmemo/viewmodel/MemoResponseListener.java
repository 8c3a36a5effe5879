/*
 * Receives the track-info reply for the memo view model and clears its pending loader. It then
 * either shows the message mapped from a nonzero code or stores the returned track info.
 */
package belmevo.app.ui.track.editmemo.viewmodel;

import com.android.volley.Response;

import app.core.business.ordersync.api.model.TrackInfoBody;

import belmevo.app.backend.common.network.api.ApiResponse;

class MemoResponseListener implements Response.Listener<ApiResponse<TrackInfoBody>> {
    final TrackEditMemoViewModel viewModel;

    MemoResponseListener(TrackEditMemoViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(ApiResponse<TrackInfoBody> response) {
        viewModel.trackInfoLoader.set(null);
        int errorCode = response.getCode();
        // A code of 0 means success; any other code also clears earlier track info.
        if (errorCode != 0) {
            viewModel.message.set(viewModel.errorMessages.getMessage(errorCode));
            viewModel.trackInfo.set(null);
        } else
            viewModel.trackInfo.set(response.getData().getTrackInfo());
    }

}
