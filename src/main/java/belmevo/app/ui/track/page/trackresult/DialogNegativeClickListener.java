/*
 * Handles the Cancel button of the track-result dialog by calling finishWithAction(-1) on the
 * fragment, the same result the cancel listener reports.
 */
package belmevo.app.ui.track.page.trackresult;

import android.content.DialogInterface;

class DialogNegativeClickListener implements DialogInterface.OnClickListener {
    final TrackResultDialogFragment fragment;

    DialogNegativeClickListener(TrackResultDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.finishWithAction(-1);
    }
}
