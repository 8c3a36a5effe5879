package app.deals.resources.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout tab_track_main_nos. */
public class TabTrackMainNosBinding extends BaseBinding {
    public TabTrackMainNosBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
