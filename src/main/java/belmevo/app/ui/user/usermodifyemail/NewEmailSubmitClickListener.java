/*
 * The submit button validates the new address exactly as the countdown does. It then reads
 * sendEnabled to choose between sending a code to that address and verifying the entered code.
 * Because validation runs before both branches, the verify step is never requested while the field
 * holds an over-long or malformed address.
 */
package belmevo.app.ui.user.usermodifyemail;

import android.view.View;

import common.app.resource.strings.ServerErrorStrings;
import common.app.ui.user.AccountUtils;
import common.app.ui.user.databinding.ActivityCheckNewEmailBinding;

import belmevo.app.uikit.utils.ToastUtils;
import belmevo.app.uikit.widget.YQCountDownTimeTextView;

/**
 * Submit button on the new-email screen. It uses the same validation as NewEmailCountDownClickListener.
 */
class NewEmailSubmitClickListener implements View.OnClickListener {
    final CheckNewEmailActivity activity;
    final ActivityCheckNewEmailBinding binding;
    final YQCountDownTimeTextView countDownView;

    NewEmailSubmitClickListener(CheckNewEmailActivity activity, ActivityCheckNewEmailBinding binding, YQCountDownTimeTextView countDownView) {
        this.activity = activity;
        this.binding = binding;
        this.countDownView = countDownView;
    }

    @Override
    public void onClick(View v) {
        // The address is trimmed before both checks, so spaces typed around it count neither
        // toward the 50-character limit nor against the format.
        String email = binding.emailInputView.getEditTextString().trim();

        if (email.length() > 50) {
            binding.emailInputView.setVerticalSpacerErrorColor();
            ToastUtils.show(ServerErrorStrings.messages.getTextByKey(String.valueOf(-10010106)));
        } else if (!AccountUtils.isEmailValid(email)) {
            binding.emailInputView.setVerticalSpacerErrorColor();
            ToastUtils.show(ServerErrorStrings.messages.getTextByKey(String.valueOf(-10010101)));
        } else {
            // After the checks pass, it sends while sendEnabled is true and verifies once a send
            // has succeeded.
            if (activity.viewModel.sendEnabled.get()) {
                activity.viewModel.perform(0);
                // A send restarts the countdown here too, as on the countdown's own tap.
                countDownView.startCountDown(60 * 1000);
            } else {
                activity.viewModel.perform(1);
            }
        }
    }
}
