package app.deals.resources.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout toolbar_track_main. */
public class ToolbarTrackMainBinding extends BaseBinding {
    public ToolbarTrackMainBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
