/*
 * Shared by the carrier-page rows whose root is itself a TextView: each rebind writes the stored
 * text and click listener onto that root.
 */
package app.deals.resources.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

/**
 * What the carrier page's text rows share: the row is its text view (a text left unset keeps the
 * layout's) and its click.
 */
public abstract class CarrierSelectRowBinding extends BaseBinding {
    private String mText;
    private View.OnClickListener mOnClick;

    protected CarrierSelectRowBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    public void setText(String text) {
        mText = text;
        changed();
    }

    public void setOnClick(View.OnClickListener onClick) {
        mOnClick = onClick;
        changed();
    }

    @Override
    protected void executeBindings() {
        super.executeBindings();
        // A null text leaves the view as it is, so after a text was set, setText(null) does not
        // restore the layout's text; the cast requires a TextView root.
        if (mText != null) ((TextView) getRoot()).setText(mText);
        getRoot().setOnClickListener(mOnClick);
    }
}
