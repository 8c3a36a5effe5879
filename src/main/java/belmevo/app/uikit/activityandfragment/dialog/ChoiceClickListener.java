/*
 * Handles taps on single-choice rows. It records the tapped row's value under RESULT in the
 * fragment's resultData, creating that bundle on the first tap, so a later positive click can send
 * it. With no positive label it sends the choice at once.
 */
package belmevo.app.uikit.activityandfragment.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.List;

class ChoiceClickListener implements DialogInterface.OnClickListener {
    final ChoiceDialogFragment dialog;
    /**
     * Integer values aligned by index with the row labels shown in the dialog.
     */
    final List items;
    final String positiveText;

    ChoiceClickListener(ChoiceDialogFragment dialog, List items, String positiveText) {
        this.dialog = dialog;
        this.items = items;
        this.positiveText = positiveText;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (this.dialog.resultData == null) {
            this.dialog.resultData = new Bundle();
        }
        // which is the row index. For example, with values [10, 20], tapping row 1 stores 20.
        // Repeated taps overwrite the same key.
        this.dialog.resultData.putInt(BaseDialogFragment.KeyResult, (Integer) this.items.get(which));
        // Without a positive button the choice is delivered immediately.
        if (TextUtils.isEmpty(positiveText)) {
            this.dialog.finishWithAction(1, this.dialog.resultData);
            dialog.dismiss();
        }
    }
}
