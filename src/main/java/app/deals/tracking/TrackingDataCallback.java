/*
 * Receives TrackingDataPresenter's output in a fixed order: first the event's tracking models,
 * then their numbers with status and pending requests.
 */
package app.deals.tracking;

import java.util.List;
import java.util.Map;

import belmevo.app.commonbusinesslayer.track.result.TrackRequest;
import belmevo.app.trackingdal.TrackingDALModel;

@Deprecated
public interface TrackingDataCallback {
    void onTrackingModelsLoaded(List<TrackingDALModel> data);

    void onTrackingNumbersUpdated(List<String> trackNos, int status, Map<String, TrackRequest> pendingRequests);
}
