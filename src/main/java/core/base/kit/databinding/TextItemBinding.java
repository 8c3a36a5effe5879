/*
 * Holds a row's text, optional colour and optional index, and writes them into a single TextView
 * when executeBindings runs. The setters and setVariable only store values and call changed(); the
 * index, text and colour are applied together in executeBindings, so any order of setters gives
 * the same result.
 */
package core.base.kit.databinding;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.baseAdapters.BR;

import app.deals.resources.databinding.BaseBinding;
import belmevo.app.ui.user.userplan.presenter.item.TextItemValue;

/**
 * Binding of the one-text rows (item_common_rights_line, item_user_plan_title,
 * item_member_instruction, item_pay_method_title, item_common_line_count_with_text): a text, or a TextItemValue with its colour;
 * a numbered step is its index before its content.
 */
public class TextItemBinding extends BaseBinding {
    public final TextView textView;
    public final TextView contentText;

    private CharSequence mText;
    private int mColor;
    private String mIndex;

    public TextItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        textView = (TextView) root;
        // contentText is the same view as textView, so both names write into the root.
        contentText = textView;
    }

    public void setText(CharSequence text) {
        mText = text;
        changed();
    }

    public void setIndex(String index) {
        mIndex = index;
        changed();
    }

    public void setContent(CharSequence content) {
        setText(content);
    }

    /**
     * Expects a non-null item; its colour replaces any earlier colour, while setText leaves the
     * stored colour untouched.
     */
    public void setItem(TextItemValue item) {
        mText = item.text;
        mColor = item.color;
        changed();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // The item variable binds a whole TextItemValue; title and text both set only the text.
        if (BR.item == variableId) {
            setItem((TextItemValue) value);
        } else if (BR.title == variableId || BR.text == variableId) {
            setText((CharSequence) value);
        } else {
            // Returning false tells the caller this binding does not use the variable.
            return false;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        super.executeBindings();
        // With index "2" and text "Pay" the view shows "2 Pay"; with a null index it shows the
        // text alone.
        textView.setText(mIndex == null ? mText : TextUtils.concat(mIndex, " ", mText));
        // A colour of 0 counts as unset, and the view keeps whatever text colour it currently has.
        if (mColor != 0) textView.setTextColor(mColor);
    }
}
