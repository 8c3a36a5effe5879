package belmevo.app.ui.track.editmemo.viewmodel;

import com.android.volley.Response;

import app.core.business.ordersync.api.model.TrackInfoBody;

import belmevo.app.backend.common.network.api.ApiResponse;

class MemoResponseListener implements Response.Listener<ApiResponse<TrackInfoBody>> {
    final TrackEditMemoViewModel viewModel;

    MemoResponseListener(TrackEditMemoViewModel ViewModel) {
        this.viewModel = ViewModel;
    }

    @Override
    public void onResponse(ApiResponse<TrackInfoBody> response) {
        viewModel.trackInfoLoader.set(null);
        int errorCode = response.getCode();
        if (errorCode != 0) {
            String strErrorMsg = viewModel.errorMessages.getMessage(errorCode);
            viewModel.message.set(strErrorMsg);
            viewModel.trackInfo.set(null);
        } else
            viewModel.trackInfo.set(response.getData().getTrackInfo());
    }

}
