package core.base.kit.databinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.baseAdapters.BR;

import app.deals.resources.databinding.BaseBinding;
import core.base.kit.databinding.binder.ExtraMarginValue;

/** Binding of layout item_common_extra_margin: a blank gap of the item's height. */
public class ExtraMarginBinding extends BaseBinding {
    private ExtraMarginValue mItem;

    public ExtraMarginBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (BR.item != variableId) return false;
        mItem = (ExtraMarginValue) value;
        changed();
        return true;
    }

    @Override
    protected void executeBindings() {
        super.executeBindings();
        if (mItem == null) return;
        ViewGroup.LayoutParams params = getRoot().getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mItem.height);
        }
        params.height = mItem.height;
        getRoot().setLayoutParams(params);
    }
}
