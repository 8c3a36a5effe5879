/*
 * Checks the nickname again after every edit and turns the dialog's positive button on or off to
 * match; the other two callbacks are left empty.
 */
package app.nickname.dialog;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.appcompat.app.AlertDialog;

/**
 * Lets the nickname be saved only while it is not blank.
 */
class NicknameTextWatcher implements TextWatcher {
    final ChangeNicknameDialog fragment;
    final AlertDialog dialog;

    NicknameTextWatcher(ChangeNicknameDialog fragment, AlertDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Trimming makes whitespace-only input count as empty: "  " disables the button, while " a
        // " enables it.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(s.toString().trim().length() > 0);
    }
}
