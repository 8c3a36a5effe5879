/*
 * Binds one sign-in platform button. setLabel and setOnClick store their values and call
 * changed(). executeBindings then writes the label and puts the listener on the whole root, so a
 * tap anywhere on the item counts.
 */
package base.app.feature.user.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.deals.resources.databinding.BaseBinding;
import base.app.feature.user.R;

/**
 * Binding of item_user_entrance_oauth: a sign-in platform's button.
 */
public class ItemUserEntranceOauthBinding extends BaseBinding {
    public final TextView label;
    private String labelText;
    private View.OnClickListener onClick;

    public ItemUserEntranceOauthBinding(DataBindingComponent component, View root) {
        super(component, root);
        label = root.findViewById(R.id.label);
    }

    public void setLabel(String label) {
        this.labelText = label;
        changed();
    }

    public void setOnClick(View.OnClickListener onClick) {
        this.onClick = onClick;
        changed();
    }

    @Override
    protected void executeBindings() {
        super.executeBindings();
        label.setText(labelText);
        // A null listener removes the click handler from the root.
        getRoot().setOnClickListener(onClick);
    }
}
