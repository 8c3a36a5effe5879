/*
 * Wraps the root of layout item_track_carrier_select_no_common; it has no setters, so each rebind
 * only clears pending.
 */
package app.deals.resources.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout item_track_carrier_select_no_common. */
public class ItemTrackCarrierSelectNoCommonBinding extends BaseBinding {
    public ItemTrackCarrierSelectNoCommonBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
