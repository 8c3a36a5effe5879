/*
 * Switches between the two child rows of a track entry from the observed loading flag, keeping
 * exactly one of them visible.
 */
package belmevo.app.ui.track.page.trackmain.binding.items;

import android.view.View;

import app.deals.resources.databinding.ItemTrackMainBinding;
import lib.app.widgets.binder.BinderHolder;

// Shows the simple row while the flag is set, otherwise the detail row.
class VisibilityBinding implements BinderHolder.ValueListener<Boolean>{
    final TrackItemBinding owner;
    final ItemTrackMainBinding binding;

    VisibilityBinding(TrackItemBinding owner, ItemTrackMainBinding binding) {
        this.owner = owner;
        this.binding = binding;
    }

    @Override
    public BinderHolder[] onChanged(Boolean loading) {
        // A null flag changes nothing, leaving both rows as they were. GONE, unlike INVISIBLE,
        // also frees the hidden row's space in the layout.
        if (loading != null) {
            binding.content.simpleRow.getRoot().setVisibility(loading ? View.VISIBLE : View.GONE);
            binding.content.detailRow.getRoot().setVisibility(loading ? View.GONE : View.VISIBLE);
        }
        return new BinderHolder[0];
    }
}
