/*
 * Item filter that keeps every tracking model, so filtering a list with it leaves the whole list
 * in place.
 */
package belmevo.app.ui.track.page.trackmain.viewmodel;

import belmevo.app.trackingdal.TrackingDALModel;
import belmevo.app.fundamental.Tools.ListMapper;

class AcceptAllFilter implements ListMapper.ItemFilter<TrackingDALModel> {
    final TrackFilterState settings;

    AcceptAllFilter(TrackFilterState owner) {
        settings = owner;
    }

    @Override
    public boolean accept(TrackingDALModel model) {
        return true;
    }
}
