package app.deals.resources.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout page_track_result. */
public class PageTrackResultBinding extends BaseBinding {
    public PageTrackResultBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
