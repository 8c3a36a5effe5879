package app.deals.resources.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout item_common_track_no_loading. */
public class ItemCommonTrackNoLoadingBinding extends BaseBinding {
    public ItemCommonTrackNoLoadingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
