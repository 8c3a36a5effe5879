/*
 * Wraps the root of layout item_common_memo_wrap; with no setters, each rebind only clears the
 * pending flag.
 */
package app.deals.resources.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout item_common_memo_wrap. */
public class ItemCommonMemoWrapBinding extends BaseBinding {
    public ItemCommonMemoWrapBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
