/*
 * Binds the memo layout without looking up any views or holding variables; the root goes straight
 * to BaseBinding.
 */
package app.deals.resources.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout view_common_edit_memo. */
public class ViewCommonEditMemoBinding extends BaseBinding {
    public ViewCommonEditMemoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
