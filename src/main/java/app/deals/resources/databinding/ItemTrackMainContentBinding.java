package app.deals.resources.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout item_track_main_content. */
public class ItemTrackMainContentBinding extends BaseBinding {
    public ItemTrackMainContentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
