/*
 * A binding for item_track_result_locations with no state of its own; construction just forwards
 * the component and root upward.
 */
package app.deals.resources.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout item_track_result_locations. */
public class ItemTrackResultLocationsBinding extends BaseBinding {
    public ItemTrackResultLocationsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
