/*
 * Turns table rows into tracking requests, sends each new batch through TrackResultFetcher and
 * merges the answers through TrackResultMerger. pendingRequests holds every number in flight: it
 * grows when a batch is sent and shrinks as each return-code group arrives. Both changes are
 * published through updateObservable, which CarrierStore follows. Each merged group is then posted
 * as a TrackResultEvent on a private EventBus.
 */
package belmevo.app.commonbusinesslayer.track.result;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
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
import de.greenrobot.event.EventBus;

/**
 * Refreshes numbers through the tracking server and merges the answers into the table. The
 * numbers in flight are kept by number; each change of them is published, and each merged answer
 * is posted to the registered subscribers as a TrackResultEvent.
 */
public class TrackResultManager {
    private final Map<String, TrackRequest> pendingRequests = new LinkedHashMap<>();
    private final LifecycleObservable<Map<String, TrackRequest>> updateObservable = new LifecycleObservable<>();
    /**
     * A private bus rather than the default one, so only objects passed to register() receive
     * these events.
     */
    private final EventBus eventBus = new EventBus();
    private final TrackResultFetcher fetcher;
    private final TrackResultMerger merger;

    public TrackResultManager(TrackResultFetcher fetcher, TrackResultMerger merger) {
        this.fetcher = fetcher;
        this.merger = merger;
    }

    public LifecycleValue<Map<String, TrackRequest>> getUpdateObservable() {
        return updateObservable.value;
    }

    public Map<String, TrackRequest> getPendingRequests() {
        return pendingRequests;
    }

    public void register(Object subscriber) {
        // Checking first makes a repeated register() a no-op.
        if (!eventBus.isRegistered(subscriber)) {
            eventBus.register(subscriber);
        }
    }

    public void unregister(Object subscriber) {
        eventBus.unregister(subscriber);
    }

    public void refreshTracks(List<TrackingDALModel> models) {
        // The set removes only identical requests. Two rows with the same number but different
        // carriers both stay, and requestTracking keeps whichever comes last in the set's
        // iteration order.
        HashSet<TrackRequest> requests = new HashSet<>();
        for (TrackingDALModel model : models) {
            requests.add(new TrackRequest(model.getTrackNo(), model.getFirstCarrier(), model.getSecondCarrier(),
                    model.isFirstCarrierUser(), model.isSecondCarrierUser()));
        }
        requestTracking(requests);
    }

    /**
     * Sends one request for the numbers not already in flight.
     */
    public void requestTracking(Collection<TrackRequest> trackRequests) {
        final Map<String, TrackRequest> requests = new LinkedHashMap<>();
        for (TrackRequest request : trackRequests) {
            // Numbers already in flight are skipped. A number repeated within this call keeps its
            // first position but takes the last request given for it.
            if (!pendingRequests.containsKey(request.getNumber())) {
                requests.put(request.getNumber(), request);
            }
        }
        if (requests.isEmpty()) {
            return;
        }
        pendingRequests.putAll(requests);
        updateObservable.setValue(pendingRequests);
        // Filled in the same order as requests.keySet(), so each carrier lines up with its number:
        // {A: 3/0, B: 0/0} sends nums "A,B", fc "3,0" and sc "0,0".
        List<Integer> firstCarriers = new ArrayList<>();
        List<Integer> secondCarriers = new ArrayList<>();
        for (TrackRequest request : requests.values()) {
            firstCarriers.add(request.getFirstCarrier());
            secondCarriers.add(request.getSecondCarrier());
        }
        fetcher.createRequest(TextUtils.join(",", requests.keySet()), new TrackResultListener() {
            @Override
            public void onTrackResult(int trackRet, List<TrackResultCommit> commits) {
                // The merger receives the whole batch map, not only this group's numbers.
                List<TrackingDALModel> merged = merger.mergeTrackResults(trackRet, commits, requests);
                for (TrackResultCommit commit : commits) {
                    // Only numbers present in an answer leave pendingRequests. A number that no
                    // group mentions stays in flight, and later requests for it are skipped.
                    pendingRequests.remove(commit.getNumber());
                }
                updateObservable.setValue(pendingRequests);
                eventBus.post(new TrackResultEvent(trackRet, merged));
            }
        }).setCarriers(TextUtils.join(",", firstCarriers), TextUtils.join(",", secondCarriers)).send();
    }
}
