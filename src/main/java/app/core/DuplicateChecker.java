/*
 * Collects the track numbers of archived rows from the tracking table into a set that is built
 * fresh on each call, so later changes to the table show up.
 */
package app.core;

import java.util.HashSet;
import java.util.Set;

import belmevo.app.trackingdal.TrackingDALModel;
import belmevo.app.trackingdal.TrackingDALRealmManager;

/**
 * The stored numbers that adding again starts afresh: the archived ones.
 */
public class DuplicateChecker {
    private final TrackingDALRealmManager trackingDal;

    public DuplicateChecker(TrackingDALRealmManager trackingDal) {
        this.trackingDal = trackingDal;
    }

    public Set<String> getTrackNos() {
        Set<String> trackNos = new HashSet<>();
        for (TrackingDALModel model : trackingDal.getArchivedModels()) {
            // A number archived in several rows appears only once.
            trackNos.add(model.getTrackNo());
        }
        return trackNos;
    }
}
