/*
 * Binds the item_track_result_initial_carrier_tag root and adds no views or variables, so
 * BaseBinding handles everything it does.
 */
package app.deals.resources.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout item_track_result_initial_carrier_tag. */
public class ItemTrackResultInitialCarrierTagBinding extends BaseBinding {
    public ItemTrackResultInitialCarrierTagBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
