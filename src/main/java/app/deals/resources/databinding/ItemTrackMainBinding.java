package app.deals.resources.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout item_track_main. */
public class ItemTrackMainBinding extends BaseBinding {
    public ItemTrackMainBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
