package app.deals.resources.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout activity_track_input. */
public class ActivityTrackInputBinding extends BaseBinding {
    public ActivityTrackInputBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
