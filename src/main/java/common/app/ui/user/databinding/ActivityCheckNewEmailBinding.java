/*
 * A hand-written binding for the new-address screen. The constructor finds the views and sets the
 * confirm label. setViewModel links both inputs two-way and registers a rebind on three of the
 * view model's fields. executeBindings copies the view model's texts into the views, and until
 * setViewModel runs it leaves them as laid out.
 */
package common.app.ui.user.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;

import app.deals.resources.databinding.BaseBinding;
import belmevo.app.ui.user.usermodifyemail.CheckNewEmailViewModel;
import belmevo.app.ui.user.usermodifyemail.NewEmailEventHandler;
import belmevo.app.uikit.widget.YQInputView;
import common.app.resource.strings.TitleStrings;
import common.app.ui.user.R;

/**
 * Binding of activity_check_new_email: the new address and its code typed into the view model's
 * emailInput and codeInput, the view model's texts and the back button to the event handler.
 */
public class ActivityCheckNewEmailBinding extends BaseBinding {
    public final Toolbar toolbar;
    public final TextView titleText;
    public final YQInputView emailInputView;
    public final TextView hintMessage;
    public final YQInputView codeInputView;
    public final Button submitButton;
    private CheckNewEmailViewModel viewModel;

    public ActivityCheckNewEmailBinding(DataBindingComponent component, View root) {
        super(component, root);
        toolbar = EmailBindings.toolbar(root);
        titleText = root.findViewById(R.id.title_text);
        emailInputView = root.findViewById(R.id.email_input_view);
        hintMessage = root.findViewById(R.id.hint_message);
        codeInputView = root.findViewById(R.id.code_input_view);
        submitButton = root.findViewById(R.id.submit_button);
        // Set once here; executeBindings never touches the submit button again.
        submitButton.setText(TitleStrings.confirm.getText());
    }

    public void setViewModel(CheckNewEmailViewModel viewModel) {
        this.viewModel = viewModel;
        // Each input first takes the view model's current text, and typing then writes back; later
        // sets on emailInput or codeInput do not reach the fields.
        EmailBindings.twoWay(emailInputView, viewModel.emailInput);
        EmailBindings.twoWay(codeInputView, viewModel.codeInput);
        // Only title, codeHint and confirmedEmail trigger a refresh, so changes to titleText,
        // emailHint or hintMessage show only when one of these three changes.
        EmailBindings.rebindOn(this::changed, viewModel.title, viewModel.codeHint, viewModel.confirmedEmail);
        // Runs the bindings once, so the current values show without waiting for a change.
        changed();
    }

    public void setEventHandler(NewEmailEventHandler eventHandler) {
        toolbar.setNavigationOnClickListener(eventHandler::onBackClick);
    }

    @Override
    protected void executeBindings() {
        super.executeBindings();
        if (viewModel == null) return;
        toolbar.setTitle(viewModel.title.get());
        titleText.setText(viewModel.titleText.get());
        emailInputView.getEditText().setHint(viewModel.emailHint.get());
        String sentTo = viewModel.confirmedEmail.get();
        hintMessage.setText(sentTo == null ? null : viewModel.hintMessage.get() + sentTo.trim());
        codeInputView.getEditText().setHint(viewModel.codeHint.get());
    }
}
