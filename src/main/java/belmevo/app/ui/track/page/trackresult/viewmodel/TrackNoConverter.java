/*
 * Maps a stored tracking model to its track number, so the page can turn the store's model list
 * into the pager's list of numbers.
 */
package belmevo.app.ui.track.page.trackresult.viewmodel;

import belmevo.app.fundamental.Tools.ListMapper;
import belmevo.app.trackingdal.TrackingDALModel;

class TrackNoConverter implements ListMapper.Converter<TrackingDALModel, String>
{

    final TrackResultViewModel viewModel;

    TrackNoConverter(TrackResultViewModel viewModel)
    {
        this.viewModel = viewModel;
    }

    @Override
    public String convert(TrackingDALModel src)
    {
        return src.getTrackNo();
    }
}
