/*
 * A stateless binding for item_track_result_title whose constructor only forwards the component
 * and root to BaseBinding.
 */
package app.deals.resources.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout item_track_result_title. */
public class ItemTrackResultTitleBinding extends BaseBinding {
    public ItemTrackResultTitleBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
