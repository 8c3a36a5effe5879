/*
 * Strips carriage returns and line feeds from each inserted piece of text before it reaches the
 * memo field.
 */
package app.ui.navigation.tagitem;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Keeps the memo on one line: line breaks typed or pasted are left out.
 */
class MemoInputFilter implements InputFilter {
    final TagItemPresenter presenter;

    MemoInputFilter(TagItemPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String text = source.subSequence(start, end).toString();
        if (text.indexOf('\n') < 0 && text.indexOf('\r') < 0) {
            // Returning null keeps the inserted text as it is; for example, "a\r\nb" becomes "ab".
            return null;
        }
        return text.replace("\r", "").replace("\n", "");
    }
}
