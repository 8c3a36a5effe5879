/*
 * Binds layout item_track_carrier_select_title as a CarrierSelectRowBinding: on each rebind its
 * root TextView gets the stored text and click.
 */
package app.deals.resources.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout item_track_carrier_select_title. */
public class ItemTrackCarrierSelectTitleBinding extends CarrierSelectRowBinding {
    public ItemTrackCarrierSelectTitleBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
