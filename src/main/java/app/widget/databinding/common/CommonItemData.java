/*
 * Immutable values for common rows, made by three factories: button and dividingLine fill only
 * their own fields and leave the rest 0 or null, while margin returns an ExtraMarginValue instead.
 */
package app.widget.databinding.common;

import android.view.View;

import core.base.kit.databinding.binder.ExtraMarginValue;

/**
 * The values of the common rows: a gap (item_common_extra_margin), a button (item_common_button:
 * its text, background colour resource, text colour and click) and a dividing line
 * (view_common_item_dividing_line: the row's height and the line's side insets).
 */
public class CommonItemData {
    public final CharSequence text;
    public final int backgroundRes;
    public final int textColor;
    public final View.OnClickListener onClick;
    public final int height;
    public final int inset;

    /**
     * Private, so every instance comes from either button or dividingLine.
     */
    private CommonItemData(CharSequence text, int backgroundRes, int textColor, View.OnClickListener onClick,
                           int height, int inset) {
        this.text = text;
        this.backgroundRes = backgroundRes;
        this.textColor = textColor;
        this.onClick = onClick;
        this.height = height;
        this.inset = inset;
    }

    public static ExtraMarginValue margin(int height) {
        return ExtraMarginValue.of(height);
    }

    public static CommonItemData button(CharSequence text, int backgroundRes, int textColor, View.OnClickListener onClick) {
        return new CommonItemData(text, backgroundRes, textColor, onClick, 0, 0);
    }

    /**
     * Example: dividingLine(1, 16) has null text and click, with backgroundRes 0 and textColor 0.
     */
    public static CommonItemData dividingLine(int height, int inset) {
        return new CommonItemData(null, 0, 0, null, height, inset);
    }
}
