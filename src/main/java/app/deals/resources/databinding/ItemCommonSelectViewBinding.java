/*
 * Wraps the root of layout item_common_select_view, holding no views or values; a rebind only
 * clears its pending flag.
 */
package app.deals.resources.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout item_common_select_view. */
public class ItemCommonSelectViewBinding extends BaseBinding {
    public ItemCommonSelectViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
