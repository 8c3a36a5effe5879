package app.deals.resources.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import app.deals.resources.R;

/** Binding of layout activity_track_input. */
public class ActivityTrackInputBinding extends BaseBinding {
    public ActivityTrackInputBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    public static ActivityTrackInputBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_track_input, null, false);
    }
}
