/*
 * Holds a dialog's message view and the text for it. setMessage stores the text and calls
 * changed(), and executeBindings writes it to the view. inflate builds the layout with no parent,
 * so the caller places the root, for example as a dialog's content view.
 */
package base.app.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.deals.resources.databinding.BaseBinding;
import belmevo.app.R;

/** Binding of layout dialog_message: the message of a dialog. */
public class DialogMessageBinding extends BaseBinding {
    private final TextView messageView;

    private String mMessage;

    public DialogMessageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        messageView = root.findViewById(R.id.message);
    }

    public static DialogMessageBinding inflate(LayoutInflater inflater) {
        return new DialogMessageBinding(null, inflater.inflate(R.layout.dialog_message, null, false));
    }

    public void setMessage(String message) {
        mMessage = message;
        changed();
    }

    @Override
    protected void executeBindings() {
        super.executeBindings();
        messageView.setText(mMessage);
    }
}
