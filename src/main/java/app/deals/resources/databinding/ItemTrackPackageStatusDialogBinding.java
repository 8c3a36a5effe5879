/*
 * Shows one icon and one label for a package state row. setIcon and setText store their values and
 * call changed(), and executeBindings later copies both onto the ImageView and the TextView. Rows
 * are created through the static inflate, which hands the layout to DataBindingUtil so that the
 * matching binding is built around the new views.
 */
package app.deals.resources.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import app.deals.resources.R;

/** Binding of layout item_track_package_status_dialog: one package state row, icon and name. */
public class ItemTrackPackageStatusDialogBinding extends BaseBinding {
    private final ImageView iconView;
    private final TextView textView;

    private Drawable mIcon;
    private String mText;

    public ItemTrackPackageStatusDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        iconView = root.findViewById(R.id.icon);
        textView = root.findViewById(R.id.text);
    }

    public static ItemTrackPackageStatusDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent false, the parent only supplies layout parameters and the caller
        // must add the returned root itself.
        return DataBindingUtil.inflate(inflater, R.layout.item_track_package_status_dialog, parent, attachToParent);
    }

    public void setIcon(Drawable icon) {
        mIcon = icon;
        changed();
    }

    public void setText(String text) {
        mText = text;
        changed();
    }

    @Override
    protected void executeBindings() {
        super.executeBindings();
        iconView.setImageDrawable(mIcon);
        textView.setText(mText);
    }
}
