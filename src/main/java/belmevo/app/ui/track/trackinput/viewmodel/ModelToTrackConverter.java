/*
 * Turns a stored tracking record into a tracking request built from the record's number, the view
 * model's current carrier id and a third argument of 0.
 */
package belmevo.app.ui.track.trackinput.viewmodel;

import belmevo.app.commonbusinesslayer.track.result.TrackRequest;
import belmevo.app.fundamental.Tools.ListMapper;
import belmevo.app.trackingdal.TrackingDALModel;

class ModelToTrackConverter implements ListMapper.Converter<TrackingDALModel, TrackRequest> {
    @Override
    public TrackRequest convert(TrackingDALModel item) {
        return new TrackRequest(item.getTrackNo(), viewModel.carrierId.get(), 0);
    }

    final TrackInputViewModel viewModel;

    ModelToTrackConverter(TrackInputViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
