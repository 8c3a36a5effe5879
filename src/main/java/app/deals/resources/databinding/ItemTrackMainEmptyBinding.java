package app.deals.resources.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout item_track_main_empty. */
public class ItemTrackMainEmptyBinding extends BaseBinding {
    public ItemTrackMainEmptyBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
