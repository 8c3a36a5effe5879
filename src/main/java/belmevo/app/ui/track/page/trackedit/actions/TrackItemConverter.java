/*
 * Maps each tracking number to an adapter item on the edit-row layout. Each item is paired with
 * the page's view model, so the row binder receives both.
 */
package belmevo.app.ui.track.page.trackedit.actions;

import app.deals.resources.LayoutIds;
import lib.app.widgets.binder.adapter.AdapterItem;

import belmevo.app.fundamental.Tools.ListMapper;
import belmevo.app.fundamental.Tools.tuple.Pair;

class TrackItemConverter implements ListMapper.Converter<String, AdapterItem> {

    final TrackItemsCallback parent;

    TrackItemConverter(TrackItemsCallback parent) {
        this.parent = parent;
    }

    @Override
    public AdapterItem convert(String trackNo) {
        // The view model is reached through the parent callback.
        return new AdapterItem(LayoutIds.item_track_edit, Pair.of(parent.viewModel, trackNo));
    }
}
