/*
 * Binds a member plan row and exposes its monthly and yearly buttons, found by id, for the caller
 * to fill and wire; the binding sets nothing on them itself.
 */
package core.base.kit.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;

import app.deals.resources.databinding.BaseBinding;
import belmevo.app.R;

/** Binding of layout item_user_plans_member: a plan's monthly and yearly buttons. */
public class ItemUserPlansMemberBinding extends BaseBinding {
    public final Button monthly;
    public final Button yearly;

    public ItemUserPlansMemberBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        monthly = root.findViewById(R.id.monthly);
        yearly = root.findViewById(R.id.yearly);
    }
}
