/*
 * All result-row layouts share this binder; it keeps no state, so one instance binds every row
 * type.
 */
package belmevo.app.ui.track.page.trackresult.view.result.item;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import lib.app.widgets.binder.BinderHolder;
import lib.app.widgets.binder.ItemBinder;

/**
 * Binds a result row: its text goes to the row's text view; a row without text is hidden.
 */
public class TextRowBinder extends ItemBinder<String, ViewDataBinding> {
    @Override
    protected void onBind(BinderHolder holder, String text, ViewDataBinding binding) {
        View root = binding.getRoot();
        // Roots that are not a TextView are left untouched, both their text and their visibility.
        if (root instanceof TextView) {
            ((TextView) root).setText(text);
            // Null text, which the divider, footer and translate-bar items carry, hides the row;
            // any other text shows it.
            root.setVisibility(text == null ? View.GONE : View.VISIBLE);
        }
    }
}
