/*
 * Drives a tag label and an action label, each with its own text and click listener. The four
 * setters only record values and call changed(); executeBindings copies all four onto the two
 * TextViews in one pass.
 */
package app.deals.resources.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.deals.resources.R;

/** Binding of layout item_track_main_filter_content. */
public class ItemTrackMainFilterContentBinding extends BaseBinding {
    private final TextView tagView;
    private final TextView actionView;

    private String mTagText;
    private View.OnClickListener mTagClick;
    private String mActionText;
    private View.OnClickListener mActionClick;

    public ItemTrackMainFilterContentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        tagView = root.findViewById(R.id.tag);
        actionView = root.findViewById(R.id.action);
    }

    public void setTagText(String tagText) {
        mTagText = tagText;
        changed();
    }

    public void setTagClick(View.OnClickListener tagClick) {
        mTagClick = tagClick;
        changed();
    }

    public void setActionText(String actionText) {
        mActionText = actionText;
        changed();
    }

    public void setActionClick(View.OnClickListener actionClick) {
        mActionClick = actionClick;
        changed();
    }

    @Override
    protected void executeBindings() {
        super.executeBindings();
        // Every pass resets all texts and listeners, so a value never set stays null: null text
        // empties the label and a null listener leaves it with no click handler.
        tagView.setText(mTagText);
        tagView.setOnClickListener(mTagClick);
        actionView.setText(mActionText);
        actionView.setOnClickListener(mActionClick);
    }
}
