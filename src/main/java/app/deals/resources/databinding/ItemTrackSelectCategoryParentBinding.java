/*
 * Declares no fields or methods; its constructor passes the component and root view through to
 * BaseBinding, which supplies everything else.
 */
package app.deals.resources.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout item_track_select_category_parent. */
public class ItemTrackSelectCategoryParentBinding extends BaseBinding {
    public ItemTrackSelectCategoryParentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
