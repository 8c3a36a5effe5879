/*
 * Holds the item_track_result_select_carrier root without child lookups or variables, so the
 * layout appears exactly as declared.
 */
package app.deals.resources.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout item_track_result_select_carrier. */
public class ItemTrackResultSelectCarrierBinding extends BaseBinding {
    public ItemTrackResultSelectCarrierBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
