package app.deals.resources.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout item_track_advanced_filter_btn. */
public class ItemTrackAdvancedFilterBtnBinding extends BaseBinding {
    public ItemTrackAdvancedFilterBtnBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
