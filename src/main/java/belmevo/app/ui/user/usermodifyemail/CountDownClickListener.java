/*
 * Unlike the submit button, this tap does not read sendEnabled: it always asks for action 0 and
 * restarts the countdown at 60000 ms.
 */
package belmevo.app.ui.user.usermodifyemail;

import android.view.View;

import belmevo.app.uikit.widget.YQCountDownTimeTextView;

/**
 * The countdown's tap: sends the code to the current address again and counts down a minute.
 */
class CountDownClickListener implements View.OnClickListener {
    final CheckModifyEmailCodeActivity activity;
    final YQCountDownTimeTextView countDownView;

    CountDownClickListener(CheckModifyEmailCodeActivity activity, YQCountDownTimeTextView countDownView) {
        this.activity = activity;
        this.countDownView = countDownView;
    }

    @Override
    public void onClick(View v) {
        activity.viewModel.perform(0);
        countDownView.startCountDown(60 * 1000);
    }
}
