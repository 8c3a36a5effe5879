/*
 * Wraps the root of layout dialog_rate_us with no views or values; its rebinds only clear the
 * pending flag.
 */
package app.deals.resources.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout dialog_rate_us. */
public class DialogRateUsBinding extends BaseBinding {
    public DialogRateUsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
