/*
 * Reports a click on the message dialog's button as action 1 to its MessageDialogFragment,
 * whichever button or DialogInterface fired it.
 */
package belmevo.app.uikit.activityandfragment.dialog;

import android.content.DialogInterface;

class MessageDismissClickListener implements DialogInterface.OnClickListener {
    final MessageDialogFragment dialog;

    MessageDismissClickListener(MessageDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.dialog.finishWithAction(1);
    }
}
