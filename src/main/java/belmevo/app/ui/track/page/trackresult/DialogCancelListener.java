/*
 * Passes a cancelled track-result dialog on to its fragment by calling finishWithAction(-1), the
 * same call the negative button listener makes.
 */
package belmevo.app.ui.track.page.trackresult;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnCancelListener {
    final TrackResultDialogFragment fragment;

    DialogCancelListener(TrackResultDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        fragment.finishWithAction(-1);
    }
}
