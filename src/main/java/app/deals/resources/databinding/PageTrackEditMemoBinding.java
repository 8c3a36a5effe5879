package app.deals.resources.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout page_track_edit_memo. */
public class PageTrackEditMemoBinding extends BaseBinding {
    public PageTrackEditMemoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
