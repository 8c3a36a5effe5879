/*
 * Adds no fields or methods of its own; the constructor forwards both arguments to BaseBinding, so
 * every behaviour is inherited from it.
 */
package app.deals.resources.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout item_track_search_small_track_no. */
public class ItemTrackSearchSmallTrackNoBinding extends BaseBinding {
    public ItemTrackSearchSmallTrackNoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
