/*
 * Binds item_track_result_error_content without looking up any child view or storing any variable,
 * leaving all work to BaseBinding.
 */
package app.deals.resources.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout item_track_result_error_content. */
public class ItemTrackResultErrorContentBinding extends BaseBinding {
    public ItemTrackResultErrorContentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
