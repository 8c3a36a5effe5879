package belmevo.app.ui.track.page.trackmain.binding.items;

import android.view.View;

import app.deals.resources.databinding.ItemTrackMainBinding;
import lib.app.widgets.binder.BinderHolder;

// Shows the simple row while the flag is set, otherwise the detail row.
class VisibilityBinding implements BinderHolder.ValueListener<Boolean>{
    final TrackItemBinding owner;
    final ItemTrackMainBinding holder;

    VisibilityBinding(TrackItemBinding owner, ItemTrackMainBinding holder) {
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public BinderHolder[] onChanged(Boolean t) {
        // A null flag leaves both rows as they were; true shows only the simple row, false only
        // the detail row.
        if (t != null) {
            holder.content.simpleRow.getRoot().setVisibility(t ? View.VISIBLE : View.GONE);
            holder.content.detailRow.getRoot().setVisibility(t ? View.GONE : View.VISIBLE);
        }
        // No nested holders are created here, so an empty array is returned.
        return new BinderHolder[0];
    }
}
