/*
 * Binds one track entry of the main list, keyed by track number, whose layout holds a detailed row
 * and a simple row. On each bind it asks the main view model for a per-track view model and binds
 * both child rows to it. It ties their release to this holder's unbind and lets the loading flag
 * choose which row is visible.
 */
package belmevo.app.ui.track.page.trackmain.binding.items;

import android.text.TextUtils;

import app.deals.resources.databinding.ItemTrackMainBinding;
import lib.app.widgets.binder.BinderHolder;
import lib.app.widgets.binder.ItemBinder;
import core.common.ui.binding.list.diff.ItemComparator;

import belmevo.app.fundamental.Tools.tuple.Pair;
import belmevo.app.ui.track.page.trackmain.viewmodel.TrackItemViewModel;
import belmevo.app.ui.track.page.trackmain.viewmodel.TrackMainViewModel;
import belmevo.app.uikit.widget.recycler.YQGridLayoutManager;

//绑定Track的Item
//用于整合：TrackRowBinding, TrackMainItemBinding
public class TrackItemBinding extends ItemBinder<Pair<String, TrackMainViewModel>, ItemTrackMainBinding>
        implements ItemComparator<Pair<String, TrackMainViewModel>>, YQGridLayoutManager.SpanProvider {
    /**
     * One child binder of each kind is reused for every entry this binder binds.
     */
    private TrackRowBinding rowBinding = new TrackRowBinding();
    private TrackMainItemBinding itemBinding = new TrackMainItemBinding();

    @Override
    public int getSpanCount() {
        // Each entry takes one grid span.
        return 1;
    }

    @Override
    protected void onBind(BinderHolder binderHolder, Pair<String, TrackMainViewModel> stringTrackMainViewModelPair, ItemTrackMainBinding binding) {
        String trackNo = stringTrackMainViewModelPair.first;
        TrackItemViewModel trackItemViewModel = stringTrackMainViewModelPair.second.createTrackItemViewModel(trackNo);
        BinderHolder detailHolder = rowBinding.bind(trackItemViewModel, binding.content.detailRow);
        BinderHolder simpleHolder = itemBinding.bind(trackItemViewModel, binding.content.simpleRow);
        // Without this callback the child holders would stay bound after this entry's holder is
        // unbound.
        binderHolder.onUnbind(new BindingPairRunnable(this, detailHolder, simpleHolder));
        binderHolder.bind(trackItemViewModel.loading, new VisibilityBinding(this, binding));
    }

    @Override
    public boolean areItemsTheSame(Pair<String, TrackMainViewModel> item1, Pair<String, TrackMainViewModel> item2) {
        // Entries match by track number alone; unlike the header and info items, nulls are not
        // checked, so both pairs must be non-null.
        return TextUtils.equals(item1.first, item2.first);
    }

    @Override
    public boolean areContentsTheSame(Pair<String, TrackMainViewModel> item1, Pair<String, TrackMainViewModel> item2) {
        return true;
    }
}
