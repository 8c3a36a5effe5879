/*
 * Turns the background search result into display rows. Each record and its extracted info map
 * become a TrackNoSearchResult tied to the data view model, and the list is published together
 * with the normalized number shown for it.
 */
package belmevo.app.ui.track.module.data;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import belmevo.app.fundamental.Tools.Callback;
import belmevo.app.fundamental.Tools.tuple.Pair;
import belmevo.app.trackingdal.TrackingDALModel;

class TrackNoSearchCallback implements Callback<List<Pair<TrackingDALModel, Map<String, String>>>> {
    final TrackSearchDataModuleViewModel viewModel;
    final String trackNo;

    TrackNoSearchCallback(TrackSearchDataModuleViewModel viewModel, String trackNo) {
        this.viewModel = viewModel;
        this.trackNo = trackNo;
    }

    @Override
    public void onResult(List<Pair<TrackingDALModel, Map<String, String>>> data) {
        List<TrackNoSearchResult> result = new ArrayList<>();
        for (Pair<TrackingDALModel, Map<String, String>> trackData : data) {
            result.add(
                    new TrackNoSearchResult(viewModel, trackData.first, trackData.second)
            );
        }
        // Replaces the placeholder pair, whose list stayed null while the search ran.
        viewModel.data.set(Pair.of(trackNo, result));
    }
}
