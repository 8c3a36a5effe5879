/*
 * Carries only the root of item_track_result_info_state_refresh; it has no fields, setters or
 * binding step of its own.
 */
package app.deals.resources.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout item_track_result_info_state_refresh. */
public class ItemTrackResultInfoStateRefreshBinding extends BaseBinding {
    public ItemTrackResultInfoStateRefreshBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
