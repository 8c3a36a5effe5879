package app.deals.resources.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout item_track_package_status_dialog. */
public class ItemTrackPackageStatusDialogBinding extends BaseBinding {
    public ItemTrackPackageStatusDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
