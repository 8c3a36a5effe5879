/*
 * Wraps the item_track_result_bing root only; it declares no fields or setters, so all behaviour
 * comes from BaseBinding.
 */
package app.deals.resources.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout item_track_result_bing. */
public class ItemTrackResultBingBinding extends BaseBinding {
    public ItemTrackResultBingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
