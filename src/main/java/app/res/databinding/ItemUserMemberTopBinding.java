/*
 * Binds the member header row: each setter stores its value and calls changed(), and
 * executeBindings copies the plan name, expiry text and order id into the three text views.
 */
package app.res.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.deals.resources.databinding.BaseBinding;
import belmevo.app.R;

/** Binding of layout item_user_member_top: the plan's name, its expiry and its order id. */
public class ItemUserMemberTopBinding extends BaseBinding {
    /**
     * Looked up once in the constructor; findViewById gives null for an id that the layout lacks.
     */
    private final TextView planName;
    private final TextView expireText;
    private final TextView orderId;
    private String mPlanName;
    private String mExpireText;
    private String mOrderId;

    public ItemUserMemberTopBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        planName = root.findViewById(R.id.planName);
        expireText = root.findViewById(R.id.expireText);
        orderId = root.findViewById(R.id.orderId);
    }

    public void setPlanName(String planName) {
        mPlanName = planName;
        changed();
    }

    public void setExpireText(String expireText) {
        mExpireText = expireText;
        changed();
    }

    public void setOrderId(String orderId) {
        mOrderId = orderId;
        changed();
    }

    /**
     * Runs BaseBinding's step first; a value that is still null shows as empty text, since
     * TextView treats null as empty.
     */
    @Override
    protected void executeBindings() {
        super.executeBindings();
        planName.setText(mPlanName);
        expireText.setText(mExpireText);
        orderId.setText(mOrderId);
    }
}
