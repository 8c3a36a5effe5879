/*
 * Keeps a page's layout id and data through AdapterItem. The layout id also picks the page's
 * binder.
 */
package base.app.mvvm.binder.pager;

import lib.app.widgets.binder.adapter.AdapterItem;

/**
 * One page: its layout and the data its binder gets.
 */
public class PagerItem extends AdapterItem {
    public PagerItem(int layoutId, Object data) {
        super(layoutId, data);
    }
}
