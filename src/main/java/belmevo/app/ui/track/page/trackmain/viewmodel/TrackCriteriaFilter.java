/*
 * Item filter built from a TrackTagModel: category, package status and carrier must each match,
 * and a null criterion matches anything.
 */
package belmevo.app.ui.track.page.trackmain.viewmodel;

import app.ui.tracking.model.TrackTagModel;

import belmevo.app.trackingdal.TrackingDALModel;
import belmevo.app.fundamental.Tools.ListMapper;

class TrackCriteriaFilter implements ListMapper.ItemFilter<TrackingDALModel> {
    final TrackFilterState settings;
    final TrackTagModel criteria;

    TrackCriteriaFilter(TrackFilterState owner, TrackTagModel tag) {
        settings = owner;
        criteria = tag;
    }

    @Override
    public boolean accept(TrackingDALModel model) {
        boolean catCheck = criteria.getCategory() == null || criteria.getCategory().equals(model.getTagType());
        boolean stateCheck = criteria.getPackageStatus() == null || criteria.getPackageStatus().equals(model.getPackageState());
        // The carrier check passes if the criterion equals either the first or the second carrier.
        // Example: category null, status S, carrier C; a model in state S whose second carrier is
        // C is kept.
        boolean carrierCheck = criteria.getCarrier() == null || criteria.getCarrier().equals(model.getFirstCarrier()) || criteria.getCarrier().equals(model.getSecondCarrier());
        return catCheck && stateCheck && carrierCheck;
    }
}
