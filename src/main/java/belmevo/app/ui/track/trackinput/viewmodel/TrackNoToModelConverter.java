/*
 * Builds a tracking record for a bare number: a new record gets the number, and the tracking
 * store's resetModel return value is the result.
 */
package belmevo.app.ui.track.trackinput.viewmodel;

import belmevo.app.fundamental.Tools.ListMapper;
import belmevo.app.trackingdal.TrackingDALModel;

class TrackNoToModelConverter implements ListMapper.Converter<String, TrackingDALModel> {
    @Override
    public TrackingDALModel convert(String value) {
        TrackingDALModel model = new TrackingDALModel();
        model.setTrackNo(value);

        return viewModel.trackingDal.resetModel(model);
    }

    final TrackInputViewModel viewModel;

    TrackNoToModelConverter(TrackInputViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
