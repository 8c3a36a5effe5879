/*
 * Holds the advanced filter's apply and clear buttons, whose texts and listeners all come from
 * setters and reach the buttons on the next rebind.
 */
package app.deals.resources.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;

import app.deals.resources.R;

/** Binding of layout item_track_advanced_filter_btn. */
public class ItemTrackAdvancedFilterBtnBinding extends BaseBinding {
    private final Button clearView;
    private final Button applyView;

    private String mApplyText;
    private String mClearText;
    private View.OnClickListener mOnApplyClick;
    private View.OnClickListener mOnClearClick;

    public ItemTrackAdvancedFilterBtnBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        clearView = root.findViewById(R.id.clear);
        applyView = root.findViewById(R.id.apply);
    }

    public void setApplyText(String applyText) {
        mApplyText = applyText;
        changed();
    }

    public void setClearText(String clearText) {
        mClearText = clearText;
        changed();
    }

    public void setOnApplyClick(View.OnClickListener onApplyClick) {
        mOnApplyClick = onApplyClick;
        changed();
    }

    public void setOnClearClick(View.OnClickListener onClearClick) {
        mOnClearClick = onClearClick;
        changed();
    }

    @Override
    protected void executeBindings() {
        super.executeBindings();
        // Texts are written even when null, which empties the button, unlike the carrier rows,
        // which keep the layout's text.
        applyView.setText(mApplyText);
        clearView.setText(mClearText);
        // Separate listeners keep apply and clear from sharing a handler; a null listener removes
        // that button's handler.
        applyView.setOnClickListener(mOnApplyClick);
        clearView.setOnClickListener(mOnClearClick);
    }
}
