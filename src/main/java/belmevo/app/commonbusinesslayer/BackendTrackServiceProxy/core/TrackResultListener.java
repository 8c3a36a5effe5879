/*
 * Callback for TrackResultRequest: each call carries one return code and every per-number result
 * that came back with that code.
 */
package belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core;

import java.util.List;

import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.model.TrackResultCommit;

/**
 * Receives the results of one track request, once per return code (1 found, -995 invalid, other
 * codes not found or failed), on the request's handler.
 */
public interface TrackResultListener {
    void onTrackResult(int trackRet, List<TrackResultCommit> commits);
}
