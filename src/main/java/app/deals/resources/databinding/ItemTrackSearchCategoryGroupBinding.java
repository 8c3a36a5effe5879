package app.deals.resources.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout item_track_search_category_group. */
public class ItemTrackSearchCategoryGroupBinding extends BaseBinding {
    public ItemTrackSearchCategoryGroupBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
