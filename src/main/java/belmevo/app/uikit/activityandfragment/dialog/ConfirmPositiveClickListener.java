/*
 * Turns the confirm dialog's positive button into action 1 on its ConfirmDialogFragment; the
 * clicked DialogInterface and the button index are ignored.
 */
package belmevo.app.uikit.activityandfragment.dialog;

import android.content.DialogInterface;

class ConfirmPositiveClickListener implements DialogInterface.OnClickListener {
    final ConfirmDialogFragment dialog;

    ConfirmPositiveClickListener(ConfirmDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.dialog.finishWithAction(1);
    }
}
