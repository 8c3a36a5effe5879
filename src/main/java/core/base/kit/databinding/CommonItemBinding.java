/*
 * Binds one CommonItemData to either of two layouts and tells them apart by the root view. A
 * Button root gets the item's text, colours and click handler. Any other root is treated as a
 * dividing line, sized by the item's height and inset.
 */
package core.base.kit.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.baseAdapters.BR;

import app.deals.resources.databinding.BaseBinding;
import app.widget.databinding.common.CommonItemData;
import belmevo.app.R;

/** Binding of layouts item_common_button and view_common_item_dividing_line, from a CommonItemData. */
public class CommonItemBinding extends BaseBinding {
    private CommonItemData mItem;

    public CommonItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Accepts only the item variable; any other id returns false, and a value that is not a
        // CommonItemData throws.
        if (BR.item != variableId) return false;
        mItem = (CommonItemData) value;
        changed();
        return true;
    }

    @Override
    protected void executeBindings() {
        super.executeBindings();
        // Nothing is drawn until an item has been set.
        if (mItem == null) return;
        View root = getRoot();
        if (root instanceof Button) {
            Button button = (Button) root;
            button.setText(mItem.text);
            button.setBackgroundResource(mItem.backgroundRes);
            button.setTextColor(mItem.textColor);
            button.setOnClickListener(mItem.onClick);
            return;
        }
        ViewGroup.LayoutParams params = root.getLayoutParams();
        // A root without layout params gets full width; the height is then overwritten from the
        // item either way.
        if (params == null) params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mItem.height);
        params.height = mItem.height;
        root.setLayoutParams(params);
        FrameLayout.LayoutParams line = (FrameLayout.LayoutParams) root.findViewById(R.id.line).getLayoutParams();
        line.leftMargin = mItem.inset;
        line.rightMargin = mItem.inset;
    }
}
