/*
 * Handles a failed memo update request by clearing the view model's pending update request and
 * showing the generic network error text.
 */
package belmevo.app.ui.track.editmemo.viewmodel;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import common.app.resource.strings.ErrorStrings;

class MemoUpdateErrorListener implements Response.ErrorListener {
    final TrackEditMemoViewModel viewModel;

    MemoUpdateErrorListener(TrackEditMemoViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        viewModel.updateRequest.set(null);
        viewModel.message.set(ErrorStrings.NETWORK_ERROR.getText());
    }

}
