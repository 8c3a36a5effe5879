package app.deals.resources.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout page_track_result_normal_item. */
public class PageTrackResultNormalItemBinding extends BaseBinding {
    public PageTrackResultNormalItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
