/*
 * A variable-free binding for item_track_result_event: the constructor passes both arguments to
 * BaseBinding and does nothing more.
 */
package app.deals.resources.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout item_track_result_event. */
public class ItemTrackResultEventBinding extends BaseBinding {
    public ItemTrackResultEventBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
