/*
 * Declares nothing beyond a constructor that passes the binding component and root view straight
 * to BaseBinding, which holds all its state.
 */
package app.deals.resources.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout item_track_search_result_add_track_no. */
public class ItemTrackSearchResultAddTrackNoBinding extends BaseBinding {
    public ItemTrackSearchResultAddTrackNoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
