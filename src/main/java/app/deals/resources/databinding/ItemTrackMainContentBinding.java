/*
 * Holds two row bindings made from child views of one content layout: detailRow is a full
 * ItemCommonTrackNoBinding, and simpleRow is a loading row that shows only the number. This
 * binding writes nothing, so callers drive each row through that row's own setters.
 */
package app.deals.resources.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import app.deals.resources.R;

/** Binding of layout item_track_main_content. */
public class ItemTrackMainContentBinding extends BaseBinding {
    public final ItemCommonTrackNoBinding detailRow;
    public final ItemCommonTrackNoLoadingBinding simpleRow;

    public ItemTrackMainContentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        detailRow = DataBindingUtil.bind(root.findViewById(R.id.detail_row), bindingComponent);
        simpleRow = DataBindingUtil.bind(root.findViewById(R.id.simple_row), bindingComponent);
    }
}
