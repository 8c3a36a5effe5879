/*
 * Binds layout item_track_carrier_select_unknown as a CarrierSelectRowBinding, writing the stored
 * text and click listener onto its root TextView.
 */
package app.deals.resources.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout item_track_carrier_select_unknown. */
public class ItemTrackCarrierSelectUnknownBinding extends CarrierSelectRowBinding {
    public ItemTrackCarrierSelectUnknownBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
