/*
 * Holds just the root view of item_track_result_common_memo_wrap; with no variables, nothing here
 * changes the views when bindings execute.
 */
package app.deals.resources.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout item_track_result_common_memo_wrap. */
public class ItemTrackResultCommonMemoWrapBinding extends BaseBinding {
    public ItemTrackResultCommonMemoWrapBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
