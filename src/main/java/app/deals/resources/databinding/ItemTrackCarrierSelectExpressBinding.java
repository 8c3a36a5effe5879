/*
 * Binds layout item_track_carrier_select_express as a CarrierSelectRowBinding, whose root TextView
 * takes the stored text and click listener on rebind.
 */
package app.deals.resources.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout item_track_carrier_select_express. */
public class ItemTrackCarrierSelectExpressBinding extends CarrierSelectRowBinding {
    public ItemTrackCarrierSelectExpressBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
