package app.deals.resources.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout item_track_main_filter_content. */
public class ItemTrackMainFilterContentBinding extends BaseBinding {
    public ItemTrackMainFilterContentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
