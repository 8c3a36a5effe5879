package app.deals.resources.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout item_track_additional_info_dialog. */
public class ItemTrackAdditionalInfoDialogBinding extends BaseBinding {
    public ItemTrackAdditionalInfoDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
