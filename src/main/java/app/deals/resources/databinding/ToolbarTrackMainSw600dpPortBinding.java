package app.deals.resources.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout toolbar_track_main (sw600dp-port). */
public class ToolbarTrackMainSw600dpPortBinding extends BaseBinding {
    public ToolbarTrackMainSw600dpPortBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
