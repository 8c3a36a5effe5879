/*
 * One label and value line of the additional-info dialog: setLabel and setValue store strings that
 * the next rebind writes to their views.
 */
package app.deals.resources.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.deals.resources.R;

/** Binding of layout item_track_additional_info_dialog. */
public class ItemTrackAdditionalInfoDialogBinding extends BaseBinding {
    private final TextView labelView;
    private final TextView valueView;

    private String mLabel;
    private String mValue;

    public ItemTrackAdditionalInfoDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        labelView = root.findViewById(R.id.label);
        valueView = root.findViewById(R.id.value);
    }

    public void setLabel(String label) {
        mLabel = label;
        changed();
    }

    public void setValue(String value) {
        mValue = value;
        changed();
    }

    @Override
    protected void executeBindings() {
        super.executeBindings();
        // Both are written on every rebind, so a null label or value empties its view instead of
        // keeping the layout's text.
        labelView.setText(mLabel);
        valueView.setText(mValue);
    }
}
