package app.deals.resources.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout item_track_search_cateogry. */
public class ItemTrackSearchCategoryBinding extends BaseBinding {
    public ItemTrackSearchCategoryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
