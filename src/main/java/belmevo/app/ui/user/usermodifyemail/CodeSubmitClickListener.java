/*
 * One button serves both steps of the current-email check, reading the view model's sendEnabled
 * flag on each tap to choose between sending a code and verifying it.
 */
package belmevo.app.ui.user.usermodifyemail;

import android.view.View;

import belmevo.app.uikit.widget.YQCountDownTimeTextView;

/**
 * Submit button on the current-email code screen.
 */
class CodeSubmitClickListener implements View.OnClickListener {
    final CheckModifyEmailCodeActivity activity;
    final YQCountDownTimeTextView countDownView;

    CodeSubmitClickListener(CheckModifyEmailCodeActivity activity, YQCountDownTimeTextView countDownView) {
        this.activity = activity;
        this.countDownView = countDownView;
    }

    @Override
    public void onClick(View v) {
        // While sendEnabled is true, a tap sends a code and starts a 60 * 1000 = 60000 ms
        // countdown. After a successful send, the tap verifies the code instead (action 1).
        if (activity.viewModel.sendEnabled.get()) {
            activity.viewModel.perform(0);
            // The countdown starts at the tap, before the result of the send is known.
            countDownView.startCountDown(60 * 1000);
        } else {
            activity.viewModel.perform(1);
        }
    }
}
