/*
 * On the new-address screen, a tap on the countdown first validates the typed address. Only if it
 * passes does the tap ask the view model for a send and restart the 60-second countdown. Either
 * failure marks the input's spacer with the error colour and toasts a server error text looked up
 * by key.
 */
package belmevo.app.ui.user.usermodifyemail;

import android.view.View;

import common.app.resource.strings.ServerErrorStrings;
import common.app.ui.user.AccountUtils;
import common.app.ui.user.databinding.ActivityCheckNewEmailBinding;

import belmevo.app.uikit.utils.ToastUtils;
import belmevo.app.uikit.widget.YQCountDownTimeTextView;

/**
 * Countdown tap on the new-email screen. It sends a code after validation, whatever sendEnabled
 * is.
 */
class NewEmailCountDownClickListener implements View.OnClickListener {
    final CheckNewEmailActivity activity;
    final ActivityCheckNewEmailBinding binding;
    final YQCountDownTimeTextView countDownView;

    NewEmailCountDownClickListener(CheckNewEmailActivity activity, ActivityCheckNewEmailBinding binding, YQCountDownTimeTextView countDownView) {
        this.activity = activity;
        this.binding = binding;
        this.countDownView = countDownView;
    }

    @Override
    public void onClick(View v) {
        // Validates the trimmed text of the input view, not emailInput. Length is checked before
        // format, so a 51-character address gets only the length message.
        String email = binding.emailInputView.getEditTextString().trim();

        // The limit applies to the trimmed text, so a 50-character address with surrounding spaces
        // still passes.
        if (email.length() > 50) {
            binding.emailInputView.setVerticalSpacerErrorColor();
            // The key is the code's decimal text, since getTextByKey takes a string.
            ToastUtils.show(ServerErrorStrings.messages.getTextByKey(String.valueOf(-10010106)));
        } else if (!AccountUtils.isEmailValid(email)) {
            binding.emailInputView.setVerticalSpacerErrorColor();
            ToastUtils.show(ServerErrorStrings.messages.getTextByKey(String.valueOf(-10010101)));
        } else {
            // A valid address sends a code and starts a 60-second countdown.
            activity.viewModel.perform(0);
            countDownView.startCountDown(60 * 1000);
        }
    }
}
