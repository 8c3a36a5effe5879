/*
 * Reuses the memo-category selector binding for the advanced filter's status and carrier rows. It
 * adds only a constructor, so those rows expose the same views and variables as the memo category
 * row.
 */
package lib.app.track.core.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.deals.resources.databinding.ItemTrackEditMemoCategoryBinding;

/**
 * Binding of layouts item_track_advanced_filter_status and item_track_advanced_filter_carrier: the
 * same selector row as the memo category's.
 */
public class FilterSelectItemBinding extends ItemTrackEditMemoCategoryBinding {
    public FilterSelectItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
