/*
 * Holds the item_track_result_initial_carrier_tag_group root alone; it looks up no child views and
 * binds no values of its own.
 */
package app.deals.resources.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout item_track_result_initial_carrier_tag_group. */
public class ItemTrackResultInitialCarrierTagGroupBinding extends BaseBinding {
    public ItemTrackResultInitialCarrierTagGroupBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
