/*
 * Adds nothing to ToolbarTrackMainBinding: its constructor only passes the component and root on,
 * so the same four views are looked up by the same ids.
 */
package app.deals.resources.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout toolbar_track_main (sw600dp-port): the same views and variables as ToolbarTrackMainBinding. */
public class ToolbarTrackMainSw600dpPortBinding extends ToolbarTrackMainBinding {
    public ToolbarTrackMainSw600dpPortBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
