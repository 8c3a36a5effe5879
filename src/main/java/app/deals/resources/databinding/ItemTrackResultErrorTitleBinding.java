/*
 * Attaches to the item_track_result_error_title root and keeps no state, so callers reach its
 * views only through the root.
 */
package app.deals.resources.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout item_track_result_error_title. */
public class ItemTrackResultErrorTitleBinding extends BaseBinding {
    public ItemTrackResultErrorTitleBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
