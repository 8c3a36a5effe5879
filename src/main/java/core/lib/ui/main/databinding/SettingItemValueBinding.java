/*
 * Binds a row with a title and a value. Each setter stores its value and calls changed(), and
 * executeBindings writes both texts. The listener is set on the whole root, so a tap anywhere on
 * the row reaches it.
 */
package core.lib.ui.main.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.deals.resources.databinding.BaseBinding;
import belmevo.app.R;

/** Binding of a settings row with a title over its current value (setting_item_appearance, setting_item_translate_language). */
public class SettingItemValueBinding extends BaseBinding {
    public final TextView title;
    public final TextView value;
    private String titleText;
    private String valueText;
    private View.OnClickListener onItemClickListener;

    public SettingItemValueBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        title = root.findViewById(R.id.title);
        value = root.findViewById(R.id.value);
    }

    public void setTitle(String title) {
        titleText = title;
        changed();
    }

    public void setValue(String value) {
        valueText = value;
        changed();
    }

    public void setOnItemClickListener(View.OnClickListener listener) {
        onItemClickListener = listener;
        changed();
    }

    @Override
    protected void executeBindings() {
        super.executeBindings();
        title.setText(titleText);
        value.setText(valueText);
        // Passing null removes the root's click listener.
        getRoot().setOnClickListener(onItemClickListener);
    }
}
