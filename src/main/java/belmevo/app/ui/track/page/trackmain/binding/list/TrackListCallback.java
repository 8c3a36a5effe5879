/*
 * Rebuilds the page's adapter rows whenever its track-number list changes. A saved filter keyword
 * puts a filter row first. An empty list adds one empty-state row; otherwise
 * TrackNoToItemConverter turns each number into a track row. The rows then replace the adapter's
 * items, and the list scrolls to the top when a filter row newly appears.
 */
package belmevo.app.ui.track.page.trackmain.binding.list;

import android.text.TextUtils;

import com.google.android.gms.common.util.CollectionUtils;

import lib.app.widgets.binder.BinderHolder;
import lib.app.widgets.binder.adapter.AdapterItem;
import lib.app.widgets.binder.adapter.ItemAdapterImpl;
import app.deals.resources.LayoutIds;
import lib.app.track.ui.component.AppComponent;
import app.deals.resources.databinding.PageTrackMainBinding;

import java.util.ArrayList;
import java.util.List;

import belmevo.app.fundamental.Tools.ListMapper;
import belmevo.app.fundamental.Tools.tuple.Pair;
import belmevo.app.ui.track.page.trackmain.viewmodel.TrackMainViewModel;

class TrackListCallback implements BinderHolder.Handler<List<String>> {
    final TrackMainBinding owner;
    final TrackMainViewModel viewModel;
    final boolean archived;
    final ItemAdapterImpl adapter;
    final PageTrackMainBinding binding;

    TrackListCallback(TrackMainBinding owner, TrackMainViewModel viewModel, boolean archived, ItemAdapterImpl adapter, PageTrackMainBinding binding) {
        this.owner = owner;
        this.viewModel = viewModel;
        this.archived = archived;
        this.adapter = adapter;
        this.binding = binding;
    }

    @Override
    public BinderHolder[] apply(List<String> trackNos) {
        List<AdapterItem> items = new ArrayList<>();
        // The keyword is read from preferences on every call, not taken from the view model.
        String keyword = AppComponent.getInstance().getPreferences().loadFilter();
        if(!TextUtils.isEmpty(keyword)) {
            items.add(new AdapterItem(LayoutIds.item_track_main_filter, Pair.of(viewModel, keyword)));
        }
        if(CollectionUtils.isEmpty(trackNos)) {
            // The archived flag travels as the string "true" or "false", and with a filter and no
            // matches the rows are [filter row, empty row].
            items.add(new AdapterItem(LayoutIds.item_track_main_empty, Pair.of(viewModel, String.valueOf(archived))));
            adapter.setItems(items);
            return new BinderHolder[0];
        }
        items.addAll(ListMapper.map(trackNos, new TrackNoToItemConverter(this)));
        // The adapter's view type is compared with layout ids. Example: the rows were [A, B] and a
        // filter is applied, so the new rows are [filter, A]; the old first row is not a filter
        // row, so the list scrolls back to position 0.
        if(adapter.getItemCount() != 0 && items.get(0).layoutId == LayoutIds.item_track_main_filter && adapter.getItemViewType(0) != LayoutIds.item_track_main_filter) {
            adapter.setItems(items);
            binding.recyclerView.scrollToPosition(0);
        } else {
            adapter.setItems(items);
        }
        return new BinderHolder[0];
    }
}
