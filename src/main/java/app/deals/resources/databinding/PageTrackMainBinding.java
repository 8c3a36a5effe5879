package app.deals.resources.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout page_track_main. */
public class PageTrackMainBinding extends BaseBinding {
    public PageTrackMainBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
