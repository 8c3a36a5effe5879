/*
 * Turns a tap on a filter row into a result: the key at the tapped index is parsed to an int,
 * stored under "RESULT", and passed back with action 1.
 */
package belmevo.app.ui.track.page.trackfilter;

import android.content.DialogInterface;
import android.os.Bundle;

class OptionClickListener implements DialogInterface.OnClickListener {
    final FilterDialogFragment dialog;

    OptionClickListener(FilterDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Bundle result = new Bundle();
        result.putInt("RESULT", Integer.parseInt(this.dialog.options.get(which)));
        this.dialog.finishWithAction(1, result);
    }
}
