/*
 * Serves the sw600dp variant of the filter row and adds nothing, so the info bar lookup and all
 * behaviour come from ItemTrackMainFilterBinding.
 */
package app.deals.resources.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout item_track_main_filter (sw600dp): the same views and variables as ItemTrackMainFilterBinding. */
public class ItemTrackMainFilterSw600dpBinding extends ItemTrackMainFilterBinding {
    public ItemTrackMainFilterSw600dpBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
