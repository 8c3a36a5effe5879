/*
 * Pairs a row's layout resource id, which also serves as the adapter's view type, with the data
 * passed to that layout's binder.
 */
package lib.app.widgets.binder.adapter;

/**
 * One row: its layout and the data its binder gets.
 */
public class AdapterItem {
    public final int layoutId;
    public final Object data;

    public AdapterItem(int layoutId, Object data) {
        this.layoutId = layoutId;
        this.data = data;
    }
}
