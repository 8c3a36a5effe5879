package app.deals.resources.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout item_track_main_filter. */
public class ItemTrackMainFilterBinding extends BaseBinding {
    public ItemTrackMainFilterBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
