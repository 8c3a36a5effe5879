/*
 * One carrier row with an icon and a name, each stored separately and written on every rebind
 * together with the row's click listener.
 */
package app.deals.resources.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.deals.resources.R;

/** Binding of layout item_track_carrier_select_carrier. */
public class ItemTrackCarrierSelectCarrierBinding extends BaseBinding {
    /**
     * Unlike CarrierSelectRowBinding, the root is not cast to a text view: the name has its own
     * view, and a null name empties it.
     */
    private final ImageView iconView;
    private final TextView nameView;
    private Drawable mIcon;
    private String mName;
    private View.OnClickListener mOnClick;

    public ItemTrackCarrierSelectCarrierBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        iconView = root.findViewById(R.id.icon);
        nameView = root.findViewById(R.id.name);
    }

    public void setIcon(Drawable icon) {
        mIcon = icon;
        changed();
    }

    public void setName(String name) {
        mName = name;
        changed();
    }

    public void setOnClick(View.OnClickListener onClick) {
        mOnClick = onClick;
        changed();
    }

    @Override
    protected void executeBindings() {
        super.executeBindings();
        iconView.setImageDrawable(mIcon);
        nameView.setText(mName);
        // A null listener removes the row's click handler.
        getRoot().setOnClickListener(mOnClick);
    }
}
