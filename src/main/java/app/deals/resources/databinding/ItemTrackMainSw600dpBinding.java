package app.deals.resources.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout item_track_main (sw600dp). */
public class ItemTrackMainSw600dpBinding extends BaseBinding {
    public ItemTrackMainSw600dpBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
