/*
 * Wraps the root of layout item_track_advanced_filter_category; it adds no views or values, so a
 * rebind only clears pending.
 */
package app.deals.resources.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout item_track_advanced_filter_category. */
public class ItemTrackAdvancedFilterCategoryBinding extends BaseBinding {
    public ItemTrackAdvancedFilterCategoryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
