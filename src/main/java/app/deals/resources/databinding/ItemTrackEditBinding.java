/*
 * Binds a selectable row of the edit list: setters store the row's texts, status icon, click
 * listener and selection, and the next rebind writes them all, with null texts shown empty.
 */
package app.deals.resources.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.deals.resources.R;

/** Binding of layout item_track_edit. */
public class ItemTrackEditBinding extends BaseBinding {
    private final ImageView statusIconView;
    private final TextView titleView;
    private final TextView trackNoView;
    private final TextView statusTextView;
    /**
     * The checked state is derived, not kept here: each rebind overwrites it with mSelected.
     * Example: setSelected(true) checks the box on the next rebind, and a later setSelected(false)
     * unchecks it on the rebind after that, whatever the box showed in between.
     */
    private final CheckBox checkView;

    private String mTrackNo;
    private String mTitle;
    private Drawable mStatusIcon;
    private String mStatusText;
    private View.OnClickListener mOnClickListener;
    private boolean mSelected;

    public ItemTrackEditBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        statusIconView = root.findViewById(R.id.status_icon);
        titleView = root.findViewById(R.id.title);
        trackNoView = root.findViewById(R.id.track_no);
        statusTextView = root.findViewById(R.id.status_text);
        checkView = root.findViewById(R.id.check);
    }

    public void setTrackNo(String trackNo) {
        mTrackNo = trackNo;
        changed();
    }

    public void setTitle(String title) {
        mTitle = title;
        changed();
    }

    public void setStatusIcon(Drawable statusIcon) {
        mStatusIcon = statusIcon;
        changed();
    }

    public void setStatusText(String statusText) {
        mStatusText = statusText;
        changed();
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
        changed();
    }

    public void setSelected(boolean selected) {
        mSelected = selected;
        changed();
    }

    @Override
    protected void executeBindings() {
        super.executeBindings();
        trackNoView.setText(mTrackNo);
        titleView.setText(mTitle);
        statusIconView.setImageDrawable(mStatusIcon);
        statusTextView.setText(mStatusText);
        // The listener sits on the root row; this binding gives the checkbox no listener of its
        // own.
        getRoot().setOnClickListener(mOnClickListener);
        checkView.setChecked(mSelected);
    }
}
