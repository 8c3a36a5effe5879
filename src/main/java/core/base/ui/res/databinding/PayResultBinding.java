/*
 * Shows a payment outcome in the pay_result layout: a coloured panel holding heading, message,
 * price, footer, note and an action button. Each setter stores one value and calls changed();
 * executeBindings then writes every stored value to its view in one pass, so setters may come in
 * any order. inflate builds the binding without a parent or binding component, leaving the caller
 * to attach the root.
 */
package core.base.ui.res.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.deals.resources.databinding.BaseBinding;
import belmevo.app.R;
import belmevo.app.uikit.utils.ColorUtils;

/**
 * Binding of layout pay_result: a payment's outcome on a panel of the given theme colour; the
 * heading and footer thank for a success only.
 */
public class PayResultBinding extends BaseBinding {
    private final View panel;
    private final TextView headingView;
    private final TextView messageView;
    private final TextView priceView;
    private final TextView footerView;
    private final TextView noteView;
    private final Button button;

    private boolean mSucceed;
    private String mMessage;
    private String mHeading;
    private String mNote;
    private String mFooter;
    private String mPrice;
    private int mColorAttr;
    private int mTextColor;
    private String mButtonText;
    private View.OnClickListener mOnButtonClick;
    private int mInsetLeft;
    private int mInsetRight;

    public PayResultBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // The root itself is the panel that takes the background colour and the side insets.
        panel = root;
        headingView = root.findViewById(R.id.heading);
        messageView = root.findViewById(R.id.message);
        priceView = root.findViewById(R.id.price);
        footerView = root.findViewById(R.id.footer);
        noteView = root.findViewById(R.id.note);
        button = root.findViewById(R.id.button);
    }

    public static PayResultBinding inflate(LayoutInflater inflater) {
        // With a null parent the root's layout_ attributes from the XML are not turned into layout
        // params; they come from whatever parent the caller adds it to.
        return new PayResultBinding(null, inflater.inflate(R.layout.pay_result, null, false));
    }

    public void setSucceed(boolean succeed) {
        mSucceed = succeed;
        changed();
    }

    public void setMessage(String message) {
        mMessage = message;
        changed();
    }

    public void setHeading(String heading) {
        mHeading = heading;
        changed();
    }

    public void setNote(String note) {
        mNote = note;
        changed();
    }

    public void setFooter(String footer) {
        mFooter = footer;
        changed();
    }

    public void setPrice(String price) {
        mPrice = price;
        changed();
    }

    /** The theme attribute of the panel's colour. */
    public void setColorAttr(int colorAttr) {
        mColorAttr = colorAttr;
        changed();
    }

    /**
     * A resolved colour value, not an attribute; unlike setColorAttr it is applied as is to all
     * five text views.
     */
    public void setTextColor(int textColor) {
        mTextColor = textColor;
        changed();
    }

    public void setButtonText(String buttonText) {
        mButtonText = buttonText;
        changed();
    }

    public void setOnButtonClick(View.OnClickListener onButtonClick) {
        mOnButtonClick = onButtonClick;
        changed();
    }

    /**
     * Left padding of the panel in pixels; the top and bottom padding from the layout are kept.
     */
    public void setInsetLeft(int insetLeft) {
        mInsetLeft = insetLeft;
        changed();
    }

    public void setInsetRight(int insetRight) {
        mInsetRight = insetRight;
        changed();
    }

    @Override
    protected void executeBindings() {
        super.executeBindings();
        // mColorAttr is a theme attribute id such as AttrResources.color_primary, resolved against
        // the panel's context each time the bindings run.
        panel.setBackgroundColor(ColorUtils.resolveColor(panel.getContext(), mColorAttr));
        // A failure hides heading and footer entirely with GONE, so the message moves up; their
        // texts are still set below.
        headingView.setVisibility(mSucceed ? View.VISIBLE : View.GONE);
        footerView.setVisibility(mSucceed ? View.VISIBLE : View.GONE);
        headingView.setText(mHeading);
        messageView.setText(mMessage);
        priceView.setText(mPrice);
        footerView.setText(mFooter);
        noteView.setText(mNote);
        // One text colour covers every label; the button keeps the colour from its own style.
        for (TextView text : new TextView[]{headingView, messageView, priceView, footerView, noteView}) {
            text.setTextColor(mTextColor);
        }
        button.setText(mButtonText);
        button.setOnClickListener(mOnButtonClick);
        // Only left and right padding change; top and bottom are read back from the panel, so the
        // layout's values survive each rebind.
        panel.setPadding(mInsetLeft, panel.getPaddingTop(), mInsetRight, panel.getPaddingBottom());
    }
}
