/*
 * Handles a failed track-info request for the memo view model by showing the generic network error
 * text and clearing both the pending loader and any loaded track info.
 */
package belmevo.app.ui.track.editmemo.viewmodel;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import common.app.resource.strings.ErrorStrings;

class MemoErrorListener implements Response.ErrorListener {
    final TrackEditMemoViewModel viewModel;

    MemoErrorListener(TrackEditMemoViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        viewModel.message.set(ErrorStrings.NETWORK_ERROR.getText());
        viewModel.trackInfoLoader.set(null);
        viewModel.trackInfo.set(null);
    }

}
