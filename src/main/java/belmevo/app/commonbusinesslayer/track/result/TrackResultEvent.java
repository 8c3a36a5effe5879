/*
 * Carries one merged group to TrackResultManager's EventBus subscribers: the return code the group
 * shares and the rows TrackResultMerger returned for it. One event is posted for each return code
 * of a request.
 */
package belmevo.app.commonbusinesslayer.track.result;

import java.util.List;

import belmevo.app.trackingdal.TrackingDALModel;

/**
 * One answer of the tracking server: its status (trackRet) and the rows merged from it.
 */
public class TrackResultEvent {
    private final int status;
    private final List<TrackingDALModel> trackings;

    public TrackResultEvent(int status, List<TrackingDALModel> trackings) {
        this.status = status;
        this.trackings = trackings;
    }

    public int getStatus() {
        return status;
    }

    public List<TrackingDALModel> getTrackings() {
        return trackings;
    }
}
