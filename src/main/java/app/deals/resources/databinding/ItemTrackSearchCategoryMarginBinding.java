/*
 * A spacer row whose root height follows an int margin in pixels, set directly or through
 * setVariable under BR.margin.
 */
package app.deals.resources.databinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.baseAdapters.BR;

/** Binding of layout item_track_search_category_margin: a blank row as high as its margin (px). */
public class ItemTrackSearchCategoryMarginBinding extends BaseBinding {
    private int mMargin;

    public ItemTrackSearchCategoryMarginBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    public void setMargin(int margin) {
        mMargin = margin;
        changed();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (BR.margin != variableId) return false;
        // Unboxing throws NullPointerException if null is passed as the value.
        setMargin((Integer) value);
        return true;
    }

    @Override
    protected void executeBindings() {
        super.executeBindings();
        ViewGroup.LayoutParams params = getRoot().getLayoutParams();
        // Layout params are rewritten only when the height differs. For example, a margin of 24 on
        // a root already 24 high skips setLayoutParams and the layout pass it requests. If the
        // root has no params yet, it is left as is.
        if (params != null && params.height != mMargin) {
            params.height = mMargin;
            getRoot().setLayoutParams(params);
        }
    }
}
