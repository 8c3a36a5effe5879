/*
 * Wraps the item_track_search_add_track_no root; it stores no values and defines no binding step,
 * so BaseBinding does all the work.
 */
package app.deals.resources.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout item_track_search_add_track_no. */
public class ItemTrackSearchAddTrackNoBinding extends BaseBinding {
    public ItemTrackSearchAddTrackNoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
