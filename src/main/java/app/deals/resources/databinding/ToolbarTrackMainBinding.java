/*
 * Binds the main tracking toolbar: after BaseBinding takes the root, its four action views are
 * looked up once by id and kept as public fields, so callers can wire their clicks.
 */
package app.deals.resources.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.deals.resources.R;

/** Binding of layout toolbar_track_main. */
public class ToolbarTrackMainBinding extends BaseBinding {
    public final View addTrack;
    public final View editTrack;
    public final View filter;
    public final View search;

    public ToolbarTrackMainBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        addTrack = root.findViewById(R.id.add_track);
        editTrack = root.findViewById(R.id.edit_track);
        filter = root.findViewById(R.id.filter);
        search = root.findViewById(R.id.search);
    }
}
