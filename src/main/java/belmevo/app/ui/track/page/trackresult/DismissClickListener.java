/*
 * Closes the additional-info dialog when its OK button is tapped by dismissing the dialog it
 * receives, without calling into the fragment.
 */
package belmevo.app.ui.track.page.trackresult;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {
    final TrackAdditionalInfoDialogFragment fragment;

    DismissClickListener(TrackAdditionalInfoDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
