/*
 * A vertical layout holding a row and a thin line under it. The row has the text field and, once
 * requested, a send-code countdown button after it. The line turns red on an error through
 * setVerticalSpacerErrorColor.
 */
package belmevo.app.uikit.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import belmevo.app.R;

/**
 * A text field over a line that turns red on an error; a code field adds its send button with its
 * countdown (getYQCountDownTimeTextView).
 */
public class YQInputView extends LinearLayout {
    private final LinearLayout row;
    private final EditText editText;
    private final View spacer;
    private YQCountDownTimeTextView countDown;

    public YQInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        row = new LinearLayout(context);
        // The view's XML attributes go to the inner field so its text and input settings apply
        // there.
        editText = new EditText(context, attrs);
        // The id is cleared so the inner field does not repeat the outer view's id in the
        // hierarchy.
        editText.setId(View.NO_ID);
        // With its own background removed, the spacer line is the field's only underline.
        editText.setBackground(null);
        row.addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(row);
        spacer = new View(context);
        spacer.setBackgroundColor(Color.LTGRAY);
        // The density is truncated to an int, so the line is 1 dp rounded down; for example,
        // density 2.75 gives 2 px.
        addView(spacer, new LayoutParams(LayoutParams.MATCH_PARENT, (int) getResources().getDisplayMetrics().density));
    }

    public EditText getEditText() {
        return editText;
    }

    public String getEditTextString() {
        return editText.getText().toString();
    }

    public void setVerticalSpacerErrorColor() {
        spacer.setBackgroundColor(Color.RED);
    }

    public YQCountDownTimeTextView getYQCountDownTimeTextView() {
        // The button is created on first call, added after the edit text, and returned again on
        // later calls.
        if (countDown == null) {
            countDown = new YQCountDownTimeTextView(getContext(), null);
            countDown.setText(R.string.send_code);
            // The padding is in raw pixels, not dp.
            countDown.setPadding(24, 0, 24, 0);
            row.addView(countDown);
        }
        return countDown;
    }
}
