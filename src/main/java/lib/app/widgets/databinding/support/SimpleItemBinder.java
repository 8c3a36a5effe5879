/*
 * Binds rows whose data is a Pair, an array of Pairs, or any other object. It overrides onBind, so
 * ItemBinder's bindItem and bindView hooks are never reached for this binder.
 */
package lib.app.widgets.databinding.support;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.BR;

import belmevo.app.fundamental.Tools.tuple.Pair;
import lib.app.widgets.binder.BinderHolder;
import lib.app.widgets.binder.ItemBinder;

/**
 * Sets a row's data into its layout variables: each (variable id, value) Pair, or any other
 * object as the variable "item".
 */
public class SimpleItemBinder extends ItemBinder<Object, ViewDataBinding> {
    @Override
    protected void onBind(BinderHolder holder, Object data, ViewDataBinding binding) {
        // Pair[] is tested first. The pairs of an array are applied in order, so a later pair with
        // the same id wins.
        if (data instanceof Pair[]) {
            for (Pair pair : (Pair[]) data) set(binding, pair);
        } else if (data instanceof Pair) {
            set(binding, (Pair) data);
        } else if (data != null) {
            binding.setVariable(BR.item, data);
        }
    }

    private static void set(ViewDataBinding binding, Pair pair) {
        // The pair's first element must be an Integer variable id; anything else fails the cast
        // with ClassCastException.
        binding.setVariable((Integer) pair.first, pair.second);
    }
}
