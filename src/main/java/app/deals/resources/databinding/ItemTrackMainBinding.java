/*
 * Wraps a main-list item whose content child gets its own binding through DataBindingUtil, made
 * with this binding's component; this binding stores no values itself.
 */
package app.deals.resources.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import app.deals.resources.R;

/** Binding of layout item_track_main. */
public class ItemTrackMainBinding extends BaseBinding {
    public final ItemTrackMainContentBinding content;

    public ItemTrackMainBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        content = DataBindingUtil.bind(root.findViewById(R.id.content), bindingComponent);
    }
}
