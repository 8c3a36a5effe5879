/*
 * Binding for the member page; it adds no fields or views to CommonPageBinding.
 */
package common.app.member.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.widget.databinding.CommonPageBinding;
import belmevo.app.R;

/** Binding of layout user_member: the member screen's page. */
public class UserMemberBinding extends CommonPageBinding {
    public UserMemberBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    public static UserMemberBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the caller adds the root to a container; no
        // DataBindingComponent is passed.
        return new UserMemberBinding(null, inflater.inflate(R.layout.user_member, null, false));
    }
}
