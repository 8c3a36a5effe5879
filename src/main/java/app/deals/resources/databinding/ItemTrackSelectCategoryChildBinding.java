/*
 * Only a constructor is declared here, and it hands the component and root view to BaseBinding;
 * all state and behaviour are inherited.
 */
package app.deals.resources.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout item_track_select_category_child. */
public class ItemTrackSelectCategoryChildBinding extends BaseBinding {
    public ItemTrackSelectCategoryChildBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
