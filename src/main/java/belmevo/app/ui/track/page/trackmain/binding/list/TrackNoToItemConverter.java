/*
 * Maps one track number to an item_track_main row whose payload pairs the number with the owning
 * callback's view model; TrackListCallback applies it to every number through ListMapper.map.
 */
package belmevo.app.ui.track.page.trackmain.binding.list;

import lib.app.widgets.binder.adapter.AdapterItem;
import app.deals.resources.LayoutIds;

import belmevo.app.fundamental.Tools.ListMapper;
import belmevo.app.fundamental.Tools.tuple.Pair;

class TrackNoToItemConverter implements ListMapper.Converter<String, AdapterItem> {
    final TrackListCallback owner;

    TrackNoToItemConverter(TrackListCallback callback) {
        owner = callback;
    }

    @Override
    public AdapterItem convert(String trackNo) {
        return new AdapterItem(LayoutIds.item_track_main, Pair.of(trackNo, owner.viewModel));
    }
}
