/*
 * Implements a spacer row by hand. setVariable stores a height or a colour resource and marks the
 * binding changed, and executeBindings later applies both to the root view. The height arrives
 * either as a raw pixel value or as the height field of an ExtraMarginValue passed as item.
 */
package lib.app.widgets.databinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.baseAdapters.BR;

import core.base.kit.databinding.binder.ExtraMarginValue;

import app.deals.resources.databinding.BaseBinding;

/**
 * Binding of layout item_common_extra_margin: a spacer of a height (px, or an ExtraMarginValue) and
 * a colour resource.
 */
public class ItemCommonExtraMarginBinding extends BaseBinding {
    private Integer mHeight;
    private Integer mBackgroundColor;

    public ItemCommonExtraMarginBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Any other variable id returns false without marking a change. The item variable must be
        // non-null, because its height field is read directly.
        if (variableId == BR.height) {
            mHeight = (Integer) value;
        } else if (variableId == BR.item) {
            mHeight = ((ExtraMarginValue) value).height;
        } else if (variableId == BR.backgroundColor) {
            mBackgroundColor = (Integer) value;
        } else {
            return false;
        }
        changed();
        return true;
    }

    @Override
    protected void executeBindings() {
        super.executeBindings();
        View root = getRoot();
        ViewGroup.LayoutParams params = root.getLayoutParams();
        // The height is applied only when the root has layout params; a null height leaves the
        // layout's own height unchanged.
        if (mHeight != null && params != null) {
            params.height = mHeight;
            root.setLayoutParams(params);
        }
        // Takes a colour resource id, not a colour value.
        if (mBackgroundColor != null) root.setBackgroundResource(mBackgroundColor);
    }
}
