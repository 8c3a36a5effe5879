package app.deals.resources.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout item_track_search_result_track_no. */
public class ItemTrackSearchResultTrackNoBinding extends BaseBinding {
    public ItemTrackSearchResultTrackNoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
