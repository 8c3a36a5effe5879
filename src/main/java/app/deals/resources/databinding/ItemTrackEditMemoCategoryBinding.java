/*
 * One row for a memo or category: a title, a value shown over a placeholder hint, and an icon with
 * its own action. Setters store values and schedule a rebind, which writes them all.
 */
package app.deals.resources.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.deals.resources.R;

/** Binding of layout item_track_edit_memo_category. */
public class ItemTrackEditMemoCategoryBinding extends BaseBinding {
    private final TextView titleView;
    private final TextView valueView;
    private final ImageView iconView;

    private String mTitle;
    private String mPlaceholder;
    private String mValueText;
    private Drawable mIcon;
    private View.OnClickListener mOnItemClick;
    private View.OnClickListener mOnActionClick;

    public ItemTrackEditMemoCategoryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        titleView = root.findViewById(R.id.title);
        valueView = root.findViewById(R.id.value);
        iconView = root.findViewById(R.id.icon);
    }

    public void setTitle(String title) {
        mTitle = title;
        changed();
    }

    public void setPlaceholder(String placeholder) {
        mPlaceholder = placeholder;
        changed();
    }

    public void setValueText(String valueText) {
        mValueText = valueText;
        changed();
    }

    public void setIcon(Drawable icon) {
        mIcon = icon;
        changed();
    }

    public void setOnItemClick(View.OnClickListener onItemClick) {
        mOnItemClick = onItemClick;
        changed();
    }

    public void setOnActionClick(View.OnClickListener onActionClick) {
        mOnActionClick = onActionClick;
        changed();
    }

    @Override
    protected void executeBindings() {
        super.executeBindings();
        titleView.setText(mTitle);
        // The placeholder is the hint, so it shows only while the value text is empty. Example: a
        // null value with placeholder "Add memo" shows the hint; value "Gift" hides it.
        valueView.setHint(mPlaceholder);
        valueView.setText(mValueText);
        iconView.setImageDrawable(mIcon);
        // The root takes row taps and the icon takes its own, so when both listeners are set, a
        // tap on the icon runs mOnActionClick instead of mOnItemClick.
        getRoot().setOnClickListener(mOnItemClick);
        iconView.setOnClickListener(mOnActionClick);
    }
}
