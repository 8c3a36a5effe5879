package app.deals.resources.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout item_track_carrier_select_carrier. */
public class ItemTrackCarrierSelectCarrierBinding extends BaseBinding {
    public ItemTrackCarrierSelectCarrierBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
