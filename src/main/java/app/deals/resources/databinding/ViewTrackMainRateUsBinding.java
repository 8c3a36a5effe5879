/*
 * Binds the rate-us view with no view lookups and no variables; everything it does is left to
 * BaseBinding.
 */
package app.deals.resources.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout view_track_main_rate_us. */
public class ViewTrackMainRateUsBinding extends BaseBinding {
    public ViewTrackMainRateUsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
