package app.deals.resources.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.deals.resources.R;

/** Binding of layout toolbar_track_main. */
public class ToolbarTrackMainBinding extends BaseBinding {
    public final View addTrack;
    public final View search;

    public ToolbarTrackMainBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        addTrack = root.findViewById(R.id.add_track);
        search = root.findViewById(R.id.search);
    }
}
