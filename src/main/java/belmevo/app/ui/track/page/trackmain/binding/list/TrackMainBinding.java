/*
 * Binds one main-page track list, active or archived, to a PageTrackMainBinding. initialize sets
 * up the pull-to-refresh header and a grid recycler whose adapter maps three layout ids to their
 * item binders. bind then reads that adapter back and picks the list named by the Pair's Boolean.
 * It registers three observers on the holder that keep the rows, the refreshing state and the
 * loading indicator in step with the view model.
 */
package belmevo.app.ui.track.page.trackmain.binding.list;

import androidx.databinding.ObservableField;

import common.base.tools.context.ApplicationContextProvider;
import lib.app.widgets.binder.BinderHolder;
import lib.app.widgets.binder.ItemBinder;
import lib.app.widgets.binder.adapter.ItemAdapter;
import lib.app.widgets.binder.adapter.ItemAdapterImpl;
import app.deals.resources.DimenIds;
import lib.app.track.ui.IntegerIds;
import app.deals.resources.LayoutIds;
import app.deals.resources.databinding.PageTrackMainBinding;

import java.util.List;

import belmevo.app.fundamental.Tools.tuple.Pair;
import belmevo.app.ui.track.page.trackmain.binding.items.HeaderBinding;
import belmevo.app.ui.track.page.trackmain.binding.items.TrackInfoBinding;
import belmevo.app.ui.track.page.trackmain.binding.items.TrackItemBinding;
import belmevo.app.ui.track.page.trackmain.viewmodel.TrackMainViewModel;
import belmevo.app.uikit.utils.ColorUtils;
import belmevo.app.uikit.widget.recycler.RecyclerViews;
import belmevo.app.uikit.widget.recycler.YQGridLayoutManager;
import belmevo.app.uikit.widget.refreshview.DefaultRefreshViewHolder;
import belmevo.app.uikit.widget.refreshview.RefreshViewHolder;

public class TrackMainBinding extends ItemBinder<Pair<TrackMainViewModel, Boolean>, PageTrackMainBinding> {

    private void setupRefreshLayout(PageTrackMainBinding fragmentTrackMainBinding) {
        RefreshViewHolder refreshViewHolder = new DefaultRefreshViewHolder(fragmentTrackMainBinding.refreshLayout.getContext(), false);
        refreshViewHolder.setDragRatio(0);
        fragmentTrackMainBinding.refreshLayout.setRefreshViewHolder(refreshViewHolder);
    }

    private void setupRecyclerView(PageTrackMainBinding fragmentTrackMainBinding) {
        //setup recycler view;
        final YQGridLayoutManager manager = new YQGridLayoutManager(fragmentTrackMainBinding.recyclerView.getContext(), ColorUtils.getInteger(IntegerIds.track_no_main_item_span_count));
        manager.setItemPrefetchEnabled(false);
        // Without the card grid the spacing is zero; with it, the card margin is used both as the
        // spacing and as the spacing offset.
        if(!ApplicationContextProvider.isCardGridEnabled()) {
            manager.setSpacing(0);
        } else {
            manager.setSpacing(ColorUtils.getDimensionPixelSize(DimenIds.card_margin));
            manager.setSpacingOffset(ColorUtils.getDimensionPixelSize(DimenIds.card_margin));
        }
        // Each layout id matches a payload built elsewhere: item_track_main gets (trackNo, view
        // model) from TrackNoToItemConverter, item_track_main_filter gets (view model, keyword)
        // and item_track_main_empty gets (view model, "true"/"false") from TrackListCallback.
        ItemAdapter adapter = new ItemAdapterImpl();
        adapter.registerBinder(LayoutIds.item_track_main, new TrackItemBinding());
        adapter.registerBinder(LayoutIds.item_track_main_filter, new TrackInfoBinding());
        adapter.registerBinder(LayoutIds.item_track_main_empty, new HeaderBinding());
        RecyclerViews.setup(fragmentTrackMainBinding.recyclerView, manager, null, adapter);
    }

    @Override
    protected void initialize(PageTrackMainBinding binding) {
        super.initialize(binding);
        setupRefreshLayout(binding);
        setupRecyclerView(binding);
    }

    @Override
    protected void bind(BinderHolder holder, Pair<TrackMainViewModel, Boolean> model, PageTrackMainBinding binding) {
        // This is the adapter passed to RecyclerViews.setup in initialize, and if the view has no
        // adapter nothing is observed.
        final ItemAdapterImpl adapter = (ItemAdapterImpl) (binding.recyclerView.getAdapter());
        if(adapter == null) {
            return;
        }

        TrackMainViewModel viewModel = model.first;
        boolean archived = model.second;
        // model.second is true for the archived page, so one view model can serve both pages, each
        // observing its own list.
        ObservableField<List<String>> list = archived ? viewModel.archivedTrackNos : viewModel.activeTrackNos;

        holder.observe(list, new TrackListCallback(this, viewModel, archived, adapter, binding));

        // The list is observed together with isLoadingEnabled for the refreshing state, while the
        // loading indicator follows isRefreshing separately below.
        holder.observe(list, viewModel.isLoadingEnabled, new ListLoadedCallback(this, archived, binding, viewModel));

        holder.observe(viewModel.isRefreshing, new ProgressCallback(this, archived, binding));
    }
}
