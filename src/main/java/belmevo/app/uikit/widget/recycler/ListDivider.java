/*
 * A DividerItemDecoration that passes the context and orientation straight to its superclass and
 * adds no behaviour of its own.
 */
package belmevo.app.uikit.widget.recycler;

import android.content.Context;

import androidx.recyclerview.widget.DividerItemDecoration;

/**
 * A line between rows; orientation as RecyclerView's (1 = vertical).
 */
public class ListDivider extends DividerItemDecoration {
    public ListDivider(Context context, int orientation) {
        super(context, orientation);
    }
}
