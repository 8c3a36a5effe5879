/*
 * Binds the push row. Setters store a title, an observed checked value and a click listener, each
 * calling changed(), and executeBindings copies the stored values onto the title view and the
 * switch. A callback on the observed field also calls changed(), so a later change to the field's
 * value redraws the switch.
 */
package core.lib.ui.main.databinding;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import app.deals.resources.databinding.BaseBinding;
import belmevo.app.R;

/** Binding of item_setting_push: a title and a switch that shows the observed value and passes taps on. */
public class SettingItemPushBinding extends BaseBinding {
    public final TextView title;
    public final CompoundButton toggle;
    private String titleText;
    private ObservableField<Boolean> checked;
    private View.OnClickListener onToggleClickListener;
    /**
     * Registered on at most one field at a time, the one last passed to setChecked.
     */
    private final Observable.OnPropertyChangedCallback checkedChanged = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            changed();
        }
    };

    public SettingItemPushBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        title = root.findViewById(R.id.title);
        toggle = root.findViewById(R.id.toggle);
    }

    public void setTitle(String title) {
        titleText = title;
        changed();
    }

    public void setChecked(ObservableField<Boolean> checked) {
        // Detaches from the old field first, so that field no longer redraws this row once it has
        // been replaced.
        if (this.checked != null) this.checked.removeOnPropertyChangedCallback(checkedChanged);
        this.checked = checked;
        if (checked != null) checked.addOnPropertyChangedCallback(checkedChanged);
        changed();
    }

    public void setOnToggleClickListener(View.OnClickListener listener) {
        onToggleClickListener = listener;
        changed();
    }


    @Override
    protected void executeBindings() {
        super.executeBindings();
        title.setText(titleText);
        // A null field and a null value both show the switch off.
        toggle.setChecked(checked != null && Boolean.TRUE.equals(checked.get()));
        // The switch shows the value only; a tap asks the listener, which may keep or revert it.
        toggle.setOnClickListener(onToggleClickListener);
    }
}
