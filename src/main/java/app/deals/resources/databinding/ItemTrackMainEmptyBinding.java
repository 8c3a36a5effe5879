/*
 * Holds one title string for an empty-state row and shows it in the title TextView. setTitle only
 * stores the value and calls changed(); the text reaches the view when executeBindings runs.
 */
package app.deals.resources.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.deals.resources.R;

/** Binding of layout item_track_main_empty. */
public class ItemTrackMainEmptyBinding extends BaseBinding {
    private final TextView titleView;

    private String mTitle;

    public ItemTrackMainEmptyBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        titleView = root.findViewById(R.id.title);
    }

    public void setTitle(String title) {
        mTitle = title;
        changed();
    }

    @Override
    protected void executeBindings() {
        super.executeBindings();
        titleView.setText(mTitle);
    }
}
