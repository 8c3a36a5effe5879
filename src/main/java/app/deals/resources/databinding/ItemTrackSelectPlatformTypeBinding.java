/*
 * Holds nothing of its own beyond a constructor that forwards the binding component and root view
 * directly to BaseBinding.
 */
package app.deals.resources.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout item_track_select_platform_type. */
public class ItemTrackSelectPlatformTypeBinding extends BaseBinding {
    public ItemTrackSelectPlatformTypeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
