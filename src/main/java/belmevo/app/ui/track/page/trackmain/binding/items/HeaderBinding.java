/*
 * Binds a static header item of the track main list and supplies the diff rules for it. The title
 * is set once, when the view binding is created, and per-item binding does nothing.
 */
package belmevo.app.ui.track.page.trackmain.binding.items;

import android.text.TextUtils;

import base.common.res.text.CommonStrings;
import app.deals.resources.databinding.ItemTrackMainEmptyBinding;
import lib.app.widgets.binder.BinderHolder;
import lib.app.widgets.binder.ItemBinder;
import core.common.ui.binding.list.diff.ItemComparator;

import belmevo.app.fundamental.Tools.tuple.Pair;
import belmevo.app.ui.track.page.trackmain.viewmodel.TrackMainViewModel;

public class HeaderBinding extends ItemBinder<Pair<TrackMainViewModel, String>, ItemTrackMainEmptyBinding> implements ItemComparator<Pair<TrackMainViewModel, String>> {
    @Override
    public boolean areItemsTheSame(Pair<TrackMainViewModel, String> item1, Pair<TrackMainViewModel, String> item2) {
        // Items match only when both are non-null and their string parts are equal;
        // TextUtils.equals also treats two null strings as equal.
        return item1 != null && item2 != null && TextUtils.equals(item1.second, item2.second);
    }

    @Override
    public boolean areContentsTheSame(Pair<TrackMainViewModel, String> item1, Pair<TrackMainViewModel, String> item2) {
        // Contents are always reported equal, so the diff never flags a content change for a
        // matched header.
        return true;
    }

    @Override
    protected void onBindingCreated(ItemTrackMainEmptyBinding binding) {
        super.onBindingCreated(binding);
        binding.setTitle(CommonStrings.headerTitle.get());
    }

    @Override
    protected void onBind(BinderHolder binderHolder, Pair<TrackMainViewModel, String> trackMainViewModelStringPair, ItemTrackMainEmptyBinding binding) {

    }
}
