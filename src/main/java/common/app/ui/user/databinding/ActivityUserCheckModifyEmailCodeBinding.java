/*
 * A binding for the screen that checks a code sent to the current address. The constructor finds
 * the views. setViewModel links the code input two-way and rebinds when three view-model fields
 * change. executeBindings copies every text, including the submit label, from the view model.
 */
package common.app.ui.user.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;

import app.deals.resources.databinding.BaseBinding;
import belmevo.app.ui.user.usermodifyemail.ModifyEmailCodeEventHandler;
import belmevo.app.ui.user.usermodifyemail.ModifyEmailCodeViewModel;
import belmevo.app.uikit.widget.YQInputView;
import common.app.ui.user.R;

/**
 * Binding of activity_user_check_modify_email_code: the current address, the code typed into the
 * view model's codeInput, the texts of the view model and the back button to the event handler.
 */
public class ActivityUserCheckModifyEmailCodeBinding extends BaseBinding {
    public final Toolbar toolbar;
    public final TextView titleText;
    public final TextView tipText;
    public final TextView emailText;
    public final YQInputView codeInputView;
    public final Button submitButton;
    private ModifyEmailCodeViewModel viewModel;

    public ActivityUserCheckModifyEmailCodeBinding(DataBindingComponent component, View root) {
        super(component, root);
        toolbar = EmailBindings.toolbar(root);
        titleText = root.findViewById(R.id.title_text);
        tipText = root.findViewById(R.id.tip_text);
        emailText = root.findViewById(R.id.email_text);
        codeInputView = root.findViewById(R.id.code_input_view);
        submitButton = root.findViewById(R.id.submit_button);
    }

    public void setViewModel(ModifyEmailCodeViewModel viewModel) {
        this.viewModel = viewModel;
        // Only the code is editable; the address is shown as plain text.
        EmailBindings.twoWay(codeInputView, viewModel.codeInput);
        // titleText, emailText and actionText do not trigger a refresh on their own; they update
        // when title, tipText or codeHint change.
        EmailBindings.rebindOn(this::changed, viewModel.title, viewModel.tipText, viewModel.codeHint);
        changed();
    }

    public void setEventHandler(ModifyEmailCodeEventHandler eventHandler) {
        // Only the toolbar's back button is wired to the handler.
        toolbar.setNavigationOnClickListener(eventHandler::onBackClick);
    }

    @Override
    protected void executeBindings() {
        super.executeBindings();
        // A null view model means the bindings ran before setViewModel, and the views keep their
        // layout values.
        if (viewModel == null) return;
        toolbar.setTitle(viewModel.title.get());
        titleText.setText(viewModel.titleText.get());
        tipText.setText(viewModel.tipText.get());
        emailText.setText(viewModel.emailText.get());
        codeInputView.getEditText().setHint(viewModel.codeHint.get());
        // Unlike the new-address screen, this submit label follows the view model on every rebind.
        submitButton.setText(viewModel.actionText.get());
    }
}
