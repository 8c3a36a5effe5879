/*
 * Passes the info request's response, whatever its code, to the loader's deliverResponse; it keeps
 * no state beyond the loader.
 */
package belmevo.app.ui.track.editmemo.viewmodel;

import app.core.business.ordersync.api.model.TrackInfoBody;
import belmevo.app.backend.common.network.api.ApiResponse;
import belmevo.app.backend.common.network.api.JsonApiRequest;

class TrackInfoResponseListener implements JsonApiRequest.ResponseListener<TrackInfoBody> {
    final MemoTrackInfoLoader loader;

    TrackInfoResponseListener(MemoTrackInfoLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onResponse(ApiResponse<TrackInfoBody> response) {
        loader.deliverResponse(response);
    }
}
