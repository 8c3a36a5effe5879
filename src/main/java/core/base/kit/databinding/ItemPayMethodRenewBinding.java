/*
 * Binds a renew check box to an ObservableBoolean in both directions. A user toggle writes into
 * the observable through the listener set in the constructor, and executeBindings writes the
 * observable's value back into the box along with its text.
 */
package core.base.kit.databinding;

import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.library.baseAdapters.BR;

import app.deals.resources.databinding.BaseBinding;

/** Binding of layout item_pay_method_renew: a check box kept in step with its ObservableBoolean. */
public class ItemPayMethodRenewBinding extends BaseBinding {
    private final CheckBox checkBox;

    private ObservableBoolean mChecked;
    private String mText;

    public ItemPayMethodRenewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        checkBox = (CheckBox) root;
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                // Toggles made before any observable is set are not stored anywhere.
                if (mChecked != null) mChecked.set(isChecked);
            }
        });
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (BR.checked == variableId) {
            mChecked = (ObservableBoolean) value;
        } else if (BR.text == variableId) {
            mText = (String) value;
        } else {
            return false;
        }
        changed();
        return true;
    }

    @Override
    protected void executeBindings() {
        super.executeBindings();
        checkBox.setText(mText);
        // setChecked fires the listener above, which sets the same value back; ObservableBoolean
        // ignores a set to its current value, so no loop follows.
        if (mChecked != null) checkBox.setChecked(mChecked.get());
    }
}
