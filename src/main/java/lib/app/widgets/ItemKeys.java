/*
 * Collects data-binding variable ids so rows can be built as (id, value) pairs, which
 * SimpleItemBinder then applies through setVariable.
 */
package lib.app.widgets;

import androidx.databinding.library.baseAdapters.BR;

/**
 * Variable ids for the (key, value) pairs of simple rows.
 */
public final class ItemKeys {
    public static final int TEXT = BR.text;
    public static final int CLICK_LISTENER = BR.clickListener;
    public static final int MARGIN = BR.margin;
    public static final int height = BR.height;
    public static final int backgroundColor = BR.backgroundColor;

    private ItemKeys() {
    }
}
