/*
 * Finishes the filter dialog with action -1 and no result bundle when the negative button is
 * pressed.
 */
package belmevo.app.ui.track.page.trackfilter;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
    final FilterDialogFragment dialog;

    CancelClickListener(FilterDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.dialog.finishWithAction(-1);
    }
}
