/*
 * The pay result dialog's confirm button; the outcome is fixed when the listener is made, so every
 * tap reports the same action.
 */
package belmevo.app.ui.user.userplan;

import android.view.View;

/**
 * Closes the pay result dialog with action 1 on success and 2 on failure.
 */
class ConfirmClickListener implements View.OnClickListener {
    final boolean isSucceed;
    final PayResultDialog dialog;

    ConfirmClickListener(PayResultDialog dialog, boolean isSucceed) {
        this.dialog = dialog;
        this.isSucceed = isSucceed;
    }

    @Override
    public void onClick(View v) {
        dialog.finishWithAction(isSucceed ? 1 : 2);
    }
}
