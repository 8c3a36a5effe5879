/*
 * Wraps the root of layout item_common_memo; it stores nothing, so a rebind changes no view and
 * clears pending.
 */
package app.deals.resources.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout item_common_memo. */
public class ItemCommonMemoBinding extends BaseBinding {
    public ItemCommonMemoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
