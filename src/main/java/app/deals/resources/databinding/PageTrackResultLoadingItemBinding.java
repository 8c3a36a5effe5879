package app.deals.resources.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout page_track_result_loading_item. */
public class PageTrackResultLoadingItemBinding extends BaseBinding {
    public PageTrackResultLoadingItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
