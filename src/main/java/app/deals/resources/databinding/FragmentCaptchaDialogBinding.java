/*
 * Exposes the captcha dialog's image, answer field, message and submit button as public views that
 * callers drive directly; it has no setters, so rebinds leave them unchanged.
 */
package app.deals.resources.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.deals.resources.R;

/** Binding of layout fragment_captcha_dialog. */
public class FragmentCaptchaDialogBinding extends BaseBinding {
    public final ImageView image;
    public final EditText answer;
    public final TextView message;
    public final Button submit;

    public FragmentCaptchaDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // Each lookup returns null if the layout has no view with that id.
        image = root.findViewById(R.id.image);
        answer = root.findViewById(R.id.answer);
        message = root.findViewById(R.id.message);
        submit = root.findViewById(R.id.submit);
    }
}
