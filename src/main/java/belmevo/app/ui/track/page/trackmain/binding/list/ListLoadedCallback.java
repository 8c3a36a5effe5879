/*
 * Reacts to a page's track-number list together with isLoadingEnabled. It sets the page binding's
 * refreshing state and, for a non-empty active list, installs a RefreshListener that calls back
 * into the view model. TrackMainBinding builds one for each bound page, and it returns no child
 * holders.
 */
package belmevo.app.ui.track.page.trackmain.binding.list;

import com.google.android.gms.common.util.CollectionUtils;

import lib.app.widgets.binder.BinderHolder;
import app.deals.resources.databinding.PageTrackMainBinding;

import java.util.List;

import belmevo.app.ui.track.page.trackmain.viewmodel.TrackMainViewModel;

class ListLoadedCallback implements BinderHolder.BiHandler<List<String>, Boolean> {
    final TrackMainBinding owner;
    final boolean archived;
    final PageTrackMainBinding binding;
    final TrackMainViewModel viewModel;

    ListLoadedCallback(TrackMainBinding owner, boolean archived, PageTrackMainBinding binding, TrackMainViewModel viewModel) {
        this.owner = owner;
        this.archived = archived;
        this.binding = binding;
        this.viewModel = viewModel;
    }

    @Override
    public BinderHolder[] apply(List<String> trackNos, Boolean refreshing) {
        // Archived or empty lists can't be pulled and get no delegate. Only a non-empty active
        // list installs RefreshListener.
        if(archived || CollectionUtils.isEmpty(trackNos)) {
            binding.setRefreshing(false);
        } else {
            binding.setRefreshing(refreshing);
            // A new listener is created each time the pair changes, and it reaches the view model
            // through this callback's viewModel field.
            binding.refreshLayout.setDelegate(new RefreshListener(this));
        }
        return new BinderHolder[0];
    }
}
