/*
 * Item filter that keeps only models not yet read; archiveTracks sets the read flag on every model
 * it archives.
 */
package belmevo.app.ui.track.page.trackmain.viewmodel;

import belmevo.app.trackingdal.TrackingDALModel;
import belmevo.app.fundamental.Tools.ListMapper;

class UnreadFilter implements ListMapper.ItemFilter<TrackingDALModel> {
    final TrackFilterState settings;

    UnreadFilter(TrackFilterState owner) {
        settings = owner;
    }

    @Override
    public boolean accept(TrackingDALModel model) {
        return !model.getHadRead();
    }
}
