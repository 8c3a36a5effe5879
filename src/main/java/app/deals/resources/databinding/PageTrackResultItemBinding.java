package app.deals.resources.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout page_track_result_item. */
public class PageTrackResultItemBinding extends BaseBinding {
    public PageTrackResultItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
