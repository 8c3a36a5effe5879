package core.lib.uikit.databinding.binder;

import androidx.databinding.ViewDataBinding;

import lib.app.widgets.binder.ItemBinder;

/**
 * The binder of a divider row: the layout is all it shows.
 */
public class DividerItemBinder extends ItemBinder<Object, ViewDataBinding> {
}
