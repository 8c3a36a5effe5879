/*
 * Rebuilds the pager's pages whenever the tracking-number list changes. It creates one page per
 * number, each carrying the page view model and its number as a pair. All pages use the item
 * layout that TrackResultBinder registered with the adapter.
 */
package belmevo.app.ui.track.page.trackresult.binding;

import app.deals.resources.LayoutIds;
import lib.app.widgets.binder.BinderHolder;
import base.app.mvvm.binder.pager.BindingPagerAdapter;
import base.app.mvvm.binder.pager.PagerItem;
import belmevo.app.fundamental.Tools.tuple.Pair;
import belmevo.app.ui.track.page.trackresult.viewmodel.TrackResultViewModel;

import java.util.ArrayList;
import java.util.List;

class TrackResultItemsCallback implements BinderHolder.ValueCallback<List<String>> {
    final TrackResultBinder binder;
    final TrackResultViewModel viewModel;
    final BindingPagerAdapter adapter;

    TrackResultItemsCallback(TrackResultBinder binder, TrackResultViewModel viewModel, BindingPagerAdapter adapter) {
        this.binder = binder;
        this.viewModel = viewModel;
        this.adapter = adapter;
    }

    @Override
    public BinderHolder[] onChanged(List<String> value) {
        // A null or empty list leaves the previous pages in the adapter rather than clearing them.
        if (value == null || value.size() == 0) {
            return new BinderHolder[0];
        }

        List<PagerItem> sections = new ArrayList<>();

        for (String trackNo : value) {
            sections.add(new PagerItem(LayoutIds.page_track_result_item, Pair.of(viewModel, trackNo)));
        }

        // Pages are set in list order, so page position i matches list index i, which
        // PageChangeListener relies on when it maps a position back to a number.
        adapter.setItems(sections);

        return new BinderHolder[0];
    }
}
