/*
 * Binds the loading row, which shows only a tracking number; setTrackNo stores it for the next
 * rebind.
 */
package app.deals.resources.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.deals.resources.R;

/** Binding of layout item_common_track_no_loading. */
public class ItemCommonTrackNoLoadingBinding extends BaseBinding {
    private final TextView trackNoView;

    private String mTrackNo;

    public ItemCommonTrackNoLoadingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        trackNoView = root.findViewById(R.id.track_no);
    }

    public void setTrackNo(String trackNo) {
        mTrackNo = trackNo;
        changed();
    }

    @Override
    protected void executeBindings() {
        super.executeBindings();
        // Written on every rebind, and a null number shows empty.
        trackNoView.setText(mTrackNo);
    }
}
