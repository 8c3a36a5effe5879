/*
 * Binds layout item_track_carrier_select_auto as a CarrierSelectRowBinding: its root TextView gets
 * the stored text and click on each rebind.
 */
package app.deals.resources.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout item_track_carrier_select_auto. */
public class ItemTrackCarrierSelectAutoBinding extends CarrierSelectRowBinding {
    public ItemTrackCarrierSelectAutoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
