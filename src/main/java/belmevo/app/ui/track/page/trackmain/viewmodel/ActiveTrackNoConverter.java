/*
 * Maps each TrackingDALModel of the active list to its track number for ListMapper. The conversion
 * reads only the model it is given.
 */
package belmevo.app.ui.track.page.trackmain.viewmodel;

import belmevo.app.trackingdal.TrackingDALModel;
import belmevo.app.fundamental.Tools.ListMapper;

class ActiveTrackNoConverter implements ListMapper.Converter<TrackingDALModel, String> {
    final TrackMainViewModel viewModel;

    ActiveTrackNoConverter(TrackMainViewModel model) {
        viewModel = model;
    }

    @Override
    public String convert(TrackingDALModel model) {
        // Yields just the track number for the active list.
        return model.getTrackNo();
    }
}
