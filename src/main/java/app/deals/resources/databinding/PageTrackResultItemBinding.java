/*
 * Combines two included layouts into one pager item. The header is bound as
 * PageTrackResultLoadingItemBinding and the detail as PageTrackResultNormalItemBinding, both with
 * this binding's component, and callers fill each child through its own setters.
 */
package app.deals.resources.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import app.deals.resources.R;

/** Binding of layout page_track_result_item. */
public class PageTrackResultItemBinding extends BaseBinding {
    public final PageTrackResultLoadingItemBinding header;
    public final PageTrackResultNormalItemBinding detail;

    public PageTrackResultItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        header = DataBindingUtil.bind(root.findViewById(R.id.header), bindingComponent);
        detail = DataBindingUtil.bind(root.findViewById(R.id.detail), bindingComponent);
    }
}
