package app.deals.resources.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout item_common_track_no. */
public class ItemCommonTrackNoBinding extends BaseBinding {
    public ItemCommonTrackNoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
