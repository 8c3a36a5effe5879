/*
 * Handles the confirm click by reading the typed text and the old alias through the dialog's show
 * listener. Unchanged text just closes the dialog, and text over 20 characters shows an error
 * toast and closes it. Any other text is passed to the activity listener while the dialog stays
 * open.
 */
package app.nickname.dialog;

import android.text.TextUtils;
import android.view.View;

import app.i18n.strings.ErrorCodeStrings;

import belmevo.app.uikit.utils.ToastUtils;

/**
 * 保存，实际功能是在Activity中而不是DialogFragment中完成的
 */
class SaveNicknameListener implements View.OnClickListener {
    final NicknameDialogShowListener showListener;

    SaveNicknameListener(NicknameDialogShowListener showListener) {this.showListener = showListener;}

    @Override
    public void onClick(View v) {
        String nickname = showListener.fragment.nicknameInput.getText().toString();
        // 如果内容相同，则直接退出
        if (TextUtils.equals(showListener.oldAlias, nickname)) {
            showListener.alertDialog.dismiss();
            return;
        }

        // Length is counted in UTF-16 chars, so 20 passes and 21 is rejected; the toast text comes
        // from that error code with its {0} placeholder replaced by the limit.
        if (nickname.length() > 20) {
            ToastUtils.show(ErrorCodeStrings.MESSAGE.textOf(String.valueOf(-11010201)).replace("{0}", "20"));

            showListener.alertDialog.dismiss();
            return;
        }

        // The dialog is not dismissed here, so closing it after a successful change is left to the
        // listener.
        if (showListener.fragment.listener != null) {
            showListener.fragment.listener.onNicknameChanged(nickname);
        }
    }
}
