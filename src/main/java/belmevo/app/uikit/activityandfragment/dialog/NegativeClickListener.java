/*
 * Negative button of ChoiceDialogFragment. It reports action 2 through the form without EXTRA, so
 * any row already tapped is not sent.
 */
package belmevo.app.uikit.activityandfragment.dialog;

import android.content.DialogInterface;

class NegativeClickListener implements DialogInterface.OnClickListener {
    NegativeClickListener(ChoiceDialogFragment dialog) {
        this.dialog = dialog;
    }

    final ChoiceDialogFragment dialog;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.dialog.finishWithAction(2);
    }
}
