package app.deals.resources.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout toolbar_track_main (sw600dp-land). */
public class ToolbarTrackMainSw600dpLandBinding extends BaseBinding {
    public ToolbarTrackMainSw600dpLandBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
