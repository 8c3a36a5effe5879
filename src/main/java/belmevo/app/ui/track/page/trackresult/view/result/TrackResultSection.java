/*
 * Binds one result card keyed by a string. The pair's view model creates an item view model for
 * that key, which drives a nested header section and a nested detail section inside the card. A
 * carrier-state value switches which of the two is visible. The nested holders are unbound
 * together when this card unbinds.
 */
package belmevo.app.ui.track.page.trackresult.view.result;

import android.text.TextUtils;

import app.deals.resources.databinding.PageTrackResultItemBinding;
import lib.app.widgets.binder.BinderHolder;
import lib.app.widgets.binder.ItemBinder;
import core.common.ui.binding.list.diff.ItemComparator;

import belmevo.app.fundamental.Tools.tuple.Pair;
import belmevo.app.ui.track.page.trackresult.binding.callback.ResultDetailHelper;
import belmevo.app.ui.track.page.trackresult.viewmodel.TrackResultItemViewModel;
import belmevo.app.ui.track.page.trackresult.viewmodel.TrackResultViewModel;

public class TrackResultSection extends ItemBinder<Pair<TrackResultViewModel, String>, PageTrackResultItemBinding>
        implements ItemComparator<Pair<TrackResultItemViewModel, String>> {
    /**
     * These two section instances bind every card, and per-card state lives in the holders they
     * return.
     */
    private final HeaderSection headerSection = new HeaderSection();
    private final DetailSection detailSection = new DetailSection();

    @Override
    public boolean areItemsTheSame(Pair<TrackResultItemViewModel, String> oldData, Pair<TrackResultItemViewModel, String> newData) {
        return TextUtils.equals(oldData.second, newData.second);
    }

    @Override
    protected void onBind(BinderHolder holder, Pair<TrackResultViewModel, String> data, PageTrackResultItemBinding binding) {
        TrackResultItemViewModel item = data.first.createItemViewModel(data.second);
        // If no item view model exists for the key, nothing is bound or registered.
        if (item == null) {
            return;
        }

        ResultDetailHelper.bindCarrierState(item, holder, new VisibilityCallback(this, binding));
        BinderHolder headerBinderHolder = this.headerSection.bind(item, binding.header);
        BinderHolder itemBindHolder = this.detailSection.bind(item, binding.detail);
        // The nested holders are separate from this one, so this action is what unbinds them.
        holder.addUnbindAction(new PairRunnable(this, headerBinderHolder, itemBindHolder));
    }

    @Override
    public boolean areContentsTheSame(Pair<TrackResultItemViewModel, String> oldData, Pair<TrackResultItemViewModel, String> newData) {
        // Contents always compare equal, so only a change of key string counts as a change.
        return true;
    }
}
