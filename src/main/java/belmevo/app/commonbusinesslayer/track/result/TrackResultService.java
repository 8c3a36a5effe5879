package belmevo.app.commonbusinesslayer.track.result;

import android.text.TextUtils;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.TrackResultListener;
import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.model.TrackResultCommit;
import belmevo.app.commonbusinesslayer.trackresult.TrackResultFetcher;
import belmevo.app.commonbusinesslayer.trackresult.TrackResultMerger;
import belmevo.app.fundamental.Tools.lifecycleobserver.LifecycleObservable;
import belmevo.app.fundamental.Tools.lifecycleobserver.LifecycleValue;
import belmevo.app.trackingdal.TrackingDALModel;

/**
 * Refreshes numbers through the tracking server and merges the answers into the table. The
 * numbers in flight are kept by number; each change of them is published.
 */
public class TrackResultService {
    private final Map<String, TrackRequest> trackResultMap = new LinkedHashMap<>();
    private final LifecycleObservable<Map<String, TrackRequest>> updateObservable = new LifecycleObservable<>();
    private final TrackResultFetcher fetcher;
    private final TrackResultMerger merger;

    public TrackResultService(TrackResultFetcher fetcher, TrackResultMerger merger) {
        this.fetcher = fetcher;
        this.merger = merger;
    }

    public LifecycleValue<Map<String, TrackRequest>> getUpdateObservable() {
        return updateObservable.value;
    }

    public Map<String, TrackRequest> getTrackResultMap() {
        return trackResultMap;
    }

    /**
     * Sends one request for the numbers not already in flight.
     */
    public void refreshTracks(List<TrackingDALModel> models) {
        final Map<String, TrackRequest> requests = new LinkedHashMap<>();
        for (TrackingDALModel model : models) {
            if (!trackResultMap.containsKey(model.getTrackNo())) {
                requests.put(model.getTrackNo(), new TrackRequest(model.getTrackNo(), model.getFirstCarrier(),
                        model.getSecondCarrier(), model.isFirstCarrierUser(), model.isSecondCarrierUser()));
            }
        }
        if (requests.isEmpty()) {
            return;
        }
        trackResultMap.putAll(requests);
        updateObservable.setValue(trackResultMap);
        fetcher.createRequest(TextUtils.join(",", requests.keySet()), new TrackResultListener() {
            @Override
            public void onTrackResult(int trackRet, List<TrackResultCommit> commits) {
                merger.mergeTrackResults(trackRet, commits, requests);
                for (TrackResultCommit commit : commits) {
                    trackResultMap.remove(commit.getNumber());
                }
                updateObservable.setValue(trackResultMap);
            }
        }).send();
    }
}
