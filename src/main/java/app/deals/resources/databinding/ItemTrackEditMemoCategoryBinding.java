package app.deals.resources.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout item_track_edit_memo_category. */
public class ItemTrackEditMemoCategoryBinding extends BaseBinding {
    public ItemTrackEditMemoCategoryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
