/*
 * An edit text that reports the whole text after every change to a SearchTextListener. The
 * keyboard's submit action is handled by a plain editor action listener.
 */
package belmevo.app.uikit.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import belmevo.app.uikit.activityandfragment.search.viewmodel.SearchTextListener;

/**
 * A search box: tells its listener each text typed, and the keyboard's search action.
 */
public class SearchFrame extends AppCompatEditText {
    public SearchFrame(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTextChangeListener(final SearchTextListener listener) {
        // Each call adds another watcher, so calling it twice reports every change twice. Changes
        // made through setText are reported too.
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // afterTextChanged gives the full current text, an empty string once the box is
                // cleared.
                listener.onSearchTextChanged(s.toString());
            }
        });
    }

    public void setSubmitListener(TextView.OnEditorActionListener listener) {
        // A TextView holds a single editor action listener, so this replaces any earlier one.
        setOnEditorActionListener(listener);
    }
}
