/*
 * Binds the filter row and exposes its nested info bar as an ItemTrackMainFilterContentBinding,
 * which the caller fills through that child's own setters.
 */
package app.deals.resources.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import app.deals.resources.R;

/** Binding of layout item_track_main_filter. */
public class ItemTrackMainFilterBinding extends BaseBinding {
    public final ItemTrackMainFilterContentBinding infoBar;

    public ItemTrackMainFilterBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // The child binding shares this binding's component.
        infoBar = DataBindingUtil.bind(root.findViewById(R.id.info_bar), bindingComponent);
    }
}
