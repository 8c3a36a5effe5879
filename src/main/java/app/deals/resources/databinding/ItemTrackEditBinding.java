package app.deals.resources.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout item_track_edit. */
public class ItemTrackEditBinding extends BaseBinding {
    public ItemTrackEditBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
