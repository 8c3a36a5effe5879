package app.deals.resources.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout item_track_search_result_title. */
public class ItemTrackSearchResultTitleBinding extends BaseBinding {
    public ItemTrackSearchResultTitleBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
