/*
 * Keeps, by number, the carrier choices that are waiting for an answer, and ties them to
 * TrackResultManager's in-flight map. putAll() stores the entries, writes the chosen carriers onto
 * the table rows and asks the manager to refresh those rows. Each time the manager publishes its
 * in-flight numbers, entries not among them are dropped. Every change to the map is published
 * through observable.
 */
package belmevo.app.commonbusinesslayer.carrier.selection;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import belmevo.app.commonbusinesslayer.track.result.TrackResultManager;
import belmevo.app.fundamental.Tools.lifecycleobserver.LifecycleObservable;
import belmevo.app.fundamental.Tools.lifecycleobserver.LifecycleValue;
import belmevo.app.trackingdal.TrackingDALModel;
import belmevo.app.trackingdal.TrackingDALRealmManager;

/**
 * The numbers waiting for a query with their carriers. Each entry is queried through the track
 * result service and leaves the store once its answer is merged; every change is published.
 */
public class CarrierStore {
    /**
     * Keyed by number, so a later choice for the same number replaces the earlier one; insertion
     * order is kept.
     */
    private final Map<String, TrackCarriers> carriers = new LinkedHashMap<>();
    private final LifecycleObservable<Map<String, TrackCarriers>> observable = new LifecycleObservable<>();
    private final TrackingDALRealmManager trackingDal;
    private final TrackResultManager trackResultService;

    public CarrierStore(TrackingDALRealmManager trackingDal, TrackResultManager trackResultService) {
        this.trackingDal = trackingDal;
        this.trackResultService = trackResultService;
        trackResultService.getUpdateObservable().observe(new LifecycleValue.Listener<Map<String, ?>>() {
            @Override
            public void onChanged(Map<String, ?> inFlight) {
                // Runs on every change to the manager's in-flight map, so an entry leaves once its
                // number is no longer pending.
                removeAnswered(inFlight.keySet());
            }
        });
    }

    public LifecycleValue<Map<String, TrackCarriers>> getObservable() {
        return observable.value;
    }

    public Map<String, TrackCarriers> getCarriers() {
        return carriers;
    }

    public void put(TrackCarriers trackCarriers) {
        putAll(Collections.singleton(trackCarriers));
    }

    /**
     * Queues the numbers and queries them; a carrier other than the stored one counts as chosen by
     * the user.
     */
    public void putAll(Set<TrackCarriers> items) {
        List<TrackingDALModel> models = new ArrayList<>();
        for (TrackCarriers item : items) {
            TrackingDALModel model = trackingDal.findByTrackNo(item.getTrackNo());
            // Numbers without a table row are skipped entirely and never stored.
            if (model == null) {
                continue;
            }
            carriers.put(item.getTrackNo(), item);
            // Only a carrier that differs from the row's carrier marks it as chosen by the user;
            // an equal carrier leaves the existing flag unchanged.
            if (model.getFirstCarrier() != item.getFirstCarrier()) {
                model.setFirstCarrier(item.getFirstCarrier());
                model.setFirstCarrierUser(true);
            }
            if (model.getSecondCarrier() != item.getSecondCarrier()) {
                model.setSecondCarrier(item.getSecondCarrier());
                model.setSecondCarrierUser(true);
            }
            models.add(model);
        }
        // Nothing is published or requested when none of the numbers had a row.
        if (models.isEmpty()) {
            return;
        }
        observable.setValue(carriers);
        trackResultService.refreshTracks(models);
        // The manager skips numbers that are already in flight. This call drops any stored entry
        // whose number is not pending right after the refresh.
        removeAnswered(trackResultService.getPendingRequests().keySet());
    }

    public void remove(Set<String> trackNos) {
        // Publishes only when at least one number was actually removed.
        if (carriers.keySet().removeAll(trackNos)) {
            observable.setValue(carriers);
        }
    }

    private void removeAnswered(Collection<String> inFlight) {
        boolean changed = false;
        for (Iterator<String> it = carriers.keySet().iterator(); it.hasNext(); ) {
            if (!inFlight.contains(it.next())) {
                it.remove();
                changed = true;
            }
        }
        if (changed) {
            observable.setValue(carriers);
        }
    }
}
