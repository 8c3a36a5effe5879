/*
 * Wraps the root of layout content_input_scan; it has no views or values, so a rebind only clears
 * pending.
 */
package app.deals.resources.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout content_input_scan. */
public class ContentInputScanBinding extends BaseBinding {
    public ContentInputScanBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
