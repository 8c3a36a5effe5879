/*
 * Positive button of ChoiceDialogFragment. It sends action 1 with resultData, the bundle row taps
 * fill in, then dismisses the dialog.
 */
package belmevo.app.uikit.activityandfragment.dialog;

import android.content.DialogInterface;

class PositiveClickListener implements DialogInterface.OnClickListener {
    PositiveClickListener(ChoiceDialogFragment dialog) {
        this.dialog = dialog;
    }

    final ChoiceDialogFragment dialog;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.dialog.finishWithAction(1, this.dialog.resultData);
        dialog.dismiss();
    }
}
