package belmevo.app.ui.track.page.trackmain.binding.list;

import lib.app.widgets.binder.BinderHolder;
import app.deals.resources.databinding.PageTrackMainBinding;

class ProgressCallback implements BinderHolder.Handler<Boolean> {
    final TrackMainBinding owner;
    final boolean archived;
    final PageTrackMainBinding binding;

    ProgressCallback(TrackMainBinding owner, boolean archived, PageTrackMainBinding binding) {
        this.owner = owner;
        this.archived = archived;
        this.binding = binding;
    }

    @Override
    public BinderHolder[] apply(Boolean loading) {
        // The loading indicator follows isRefreshing only on the active page. The archived page
        // always keeps it off.
        if(!archived) {
            binding.setLoading(loading);
        } else {
            binding.setLoading(false);
        }
        return new BinderHolder[0];
    }
}
