/*
 * Binds one pay method row: setVariable stores the icon, label or click listener, and
 * executeBindings puts them on the views, with the listener on the whole row.
 */
package core.base.kit.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.baseAdapters.BR;

import app.deals.resources.databinding.BaseBinding;
import belmevo.app.R;

/** Binding of layout item_pay_method: a pay method's icon and label; the row is its button. */
public class ItemPayMethodBinding extends BaseBinding {
    private final ImageView iconView;
    private final TextView labelView;

    private int mIcon;
    private String mLabel;
    private View.OnClickListener mClickListener;

    public ItemPayMethodBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        iconView = root.findViewById(R.id.icon);
        labelView = root.findViewById(R.id.label);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (BR.icon == variableId) {
            mIcon = (Integer) value;
        } else if (BR.label == variableId) {
            mLabel = (String) value;
        } else if (BR.clickListener == variableId) {
            mClickListener = (View.OnClickListener) value;
        } else {
            // Unknown variable ids are rejected without calling changed.
            return false;
        }
        changed();
        return true;
    }

    @Override
    protected void executeBindings() {
        super.executeBindings();
        // An icon of 0, the default before one is set, skips setImageResource, so the layout's own
        // image stays.
        if (mIcon != 0) iconView.setImageResource(mIcon);
        labelView.setText(mLabel);
        // The listener goes on the root, so the whole row is clickable; null clears it.
        getRoot().setOnClickListener(mClickListener);
    }
}
