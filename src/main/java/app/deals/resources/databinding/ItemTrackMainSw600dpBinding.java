/*
 * Serves the sw600dp variant of item_track_main and adds nothing, so every view lookup and binding
 * step is inherited from ItemTrackMainBinding.
 */
package app.deals.resources.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout item_track_main (sw600dp): the same views and variables as ItemTrackMainBinding. */
public class ItemTrackMainSw600dpBinding extends ItemTrackMainBinding {
    public ItemTrackMainSw600dpBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
