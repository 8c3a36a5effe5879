/*
 * Turns the confirm dialog's negative button into action 2 on the ConfirmDialogFragment it was
 * made for, whatever button index is reported.
 */
package belmevo.app.uikit.activityandfragment.dialog;

import android.content.DialogInterface;

class ConfirmNegativeClickListener implements DialogInterface.OnClickListener {
    final ConfirmDialogFragment dialog;

    ConfirmNegativeClickListener(ConfirmDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.dialog.finishWithAction(2);
    }
}
