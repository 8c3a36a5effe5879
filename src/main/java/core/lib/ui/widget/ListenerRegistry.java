/*
 * A text view that is its own click listener and passes each click to the callbacks added with
 * addCallback, in the order they were added.
 */
package core.lib.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A labelled header button that passes each click to every callback added to it.
 */
public class ListenerRegistry extends AppCompatTextView implements View.OnClickListener {
    private final List<View.OnClickListener> callbacks = new ArrayList<>();

    public ListenerRegistry(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Calling setOnClickListener again from outside would replace this, and then no callback
        // would run.
        setOnClickListener(this);
    }

    public void addCallback(View.OnClickListener callback) {
        callbacks.add(callback);
    }

    @Override
    public void onClick(View view) {
        // Iterates a copy, so a callback may add another during dispatch without breaking the
        // loop; a callback added twice runs twice.
        for (View.OnClickListener callback : new ArrayList<>(callbacks)) callback.onClick(view);
    }
}
