package belmevo.app.ui.track.page.trackmain.viewmodel;

import belmevo.app.trackingdal.TrackingDALModel;
import belmevo.app.fundamental.Tools.ListMapper;

class AcceptAllFilter implements ListMapper.ItemFilter<TrackingDALModel> {
    final TrackMainViewModel2 settings;

    AcceptAllFilter(TrackMainViewModel2 owner) {
        settings = owner;
    }

    /**
     * Accepts every model, so no filtering is applied.
     */
    @Override
    public boolean accept(TrackingDALModel model) {
        return true;
    }
}
