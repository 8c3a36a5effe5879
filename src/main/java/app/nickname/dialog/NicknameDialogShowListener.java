/*
 * Waits for the nickname dialog to show, then gives its positive button a SaveNicknameListener
 * that holds this object, and through it the fragment, the dialog and the old alias.
 */
package app.nickname.dialog;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * Puts SaveNicknameListener on the positive button once the dialog shows, so that a tap does not
 * close the dialog by itself.
 */
class NicknameDialogShowListener implements DialogInterface.OnShowListener {
    final ChangeNicknameDialog fragment;
    final AlertDialog alertDialog;
    final String oldAlias;

    NicknameDialogShowListener(ChangeNicknameDialog fragment, AlertDialog alertDialog, String oldAlias) {
        this.fragment = fragment;
        this.alertDialog = alertDialog;
        this.oldAlias = oldAlias;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        // getButton gives null until the dialog has been shown, which is why this runs in onShow
        // and not earlier.
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new SaveNicknameListener(this));
    }
}
