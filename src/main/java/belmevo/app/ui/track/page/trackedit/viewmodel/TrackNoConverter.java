/*
 * Maps a tracking record to its track number, so RefreshTask can turn the store's record list into
 * the list of numbers shown on the edit page.
 */
package belmevo.app.ui.track.page.trackedit.viewmodel;

import belmevo.app.fundamental.Tools.ListMapper;
import belmevo.app.trackingdal.TrackingDALModel;

class TrackNoConverter implements ListMapper.Converter<TrackingDALModel, String> {

    final RefreshTask task;

    TrackNoConverter(RefreshTask task) {
        this.task = task;
    }

    @Override
    public String convert(TrackingDALModel input) {
        return input.getTrackNo();
    }
}
