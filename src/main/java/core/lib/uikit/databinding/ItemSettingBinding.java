/*
 * Binds the plain settings rows by variable id. setVariable stores a title, a value, a click
 * listener or a title colour and calls changed(). executeBindings then writes the stored values to
 * whichever of the title and value views the layout has.
 */
package core.lib.uikit.databinding;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.baseAdapters.BR;

import app.deals.resources.databinding.BaseBinding;
import belmevo.app.R;

/**
 * Binding of the settings list's plain rows (item_setting_title, item_setting_one_line,
 * item_setting_two_line, d_view_common_item_dividing_line_1). Variables: a and c the title, b the
 * row's click listener, d the title's colour, e the value under the title.
 */
public class ItemSettingBinding extends BaseBinding {
    public final TextView title;
    public final TextView value;
    private CharSequence titleText;
    private CharSequence valueText;
    private View.OnClickListener clickListener;
    private Integer titleColor;
    /**
     * The colours the layout gave the title, read once at construction and restored whenever no
     * colour is set.
     */
    private final ColorStateList layoutTitleColor;

    public ItemSettingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        title = root.findViewById(R.id.title);
        value = root.findViewById(R.id.value);
        layoutTitleColor = title != null ? title.getTextColors() : null;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == BR.a || variableId == BR.c) {
            // A value that is not a CharSequence throws ClassCastException here; the casts for the
            // other ids behave the same way.
            titleText = (CharSequence) variable;
            // A recycled row drops the colour of the row it showed; Log out sets d after its title.
            titleColor = null;
        } else if (variableId == BR.b) {
            clickListener = (View.OnClickListener) variable;
        } else if (variableId == BR.d) {
            titleColor = (Integer) variable;
        } else if (variableId == BR.e) {
            valueText = (CharSequence) variable;
        } else {
            // Unknown ids return false and leave the row unchanged.
            return false;
        }
        changed();
        return true;
    }

    @Override
    protected void executeBindings() {
        super.executeBindings();
        // A layout may lack the title or the value view, so each view is checked for null before
        // it is written.
        if (title != null) {
            title.setText(titleText);
            title.setTextColor(titleColor != null ? ColorStateList.valueOf(titleColor) : layoutTitleColor);
        }
        if (value != null) value.setText(valueText);
        if (clickListener != null) getRoot().setOnClickListener(clickListener);
    }
}
