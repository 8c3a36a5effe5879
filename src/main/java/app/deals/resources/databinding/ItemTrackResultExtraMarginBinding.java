/*
 * Wraps item_track_result_extra_margin with no setters, so whatever the layout declares is shown
 * unchanged by this class.
 */
package app.deals.resources.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout item_track_result_extra_margin. */
public class ItemTrackResultExtraMarginBinding extends BaseBinding {
    public ItemTrackResultExtraMarginBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
