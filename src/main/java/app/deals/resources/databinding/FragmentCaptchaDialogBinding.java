package app.deals.resources.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of layout fragment_captcha_dialog. */
public class FragmentCaptchaDialogBinding extends BaseBinding {
    public FragmentCaptchaDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
