/*
 * Wraps the item_track_result_package_state_tips root; it has no fields or setters, so it binds
 * nothing beyond what BaseBinding does.
 */
package app.deals.resources.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout item_track_result_package_state_tips. */
public class ItemTrackResultPackageStateTipsBinding extends BaseBinding {
    public ItemTrackResultPackageStateTipsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
