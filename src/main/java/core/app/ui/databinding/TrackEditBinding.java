/*
 * Binds the edit screen's frame and exposes the two containers the app bar and the list are placed
 * into.
 */
package core.app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import app.deals.resources.databinding.BaseBinding;
import belmevo.app.R;

/** Binding of layout track_edit: the places the app bar and the list are inflated into. */
public class TrackEditBinding extends BaseBinding {
    public final FrameLayout appbar;
    public final FrameLayout recyclerView;

    public TrackEditBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        appbar = root.findViewById(R.id.appbar);
        recyclerView = root.findViewById(R.id.recycler_view);
    }

    public static TrackEditBinding inflate(LayoutInflater inflater) {
        // Inflates without a parent and lets DataBindingUtil pick the binding by layout id;
        // EditDataBinderMapper maps this id to TrackEditBinding.
        return DataBindingUtil.inflate(inflater, R.layout.track_edit, null, false);
    }
}
