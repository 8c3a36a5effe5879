/*
 * Chooses the account row's text from the login state and handles taps on the row. A logged-out
 * tap opens the entrance screen. A logged-in tap keeps the tapped row and shows a two-item dialog
 * whose choice opens either the nickname dialog or the e-mail change screen. Choosing the nickname
 * also registers this object on the login state, so the next account change event rewrites the row
 * and unregisters it.
 */
package lib.common.feature.user.center;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import app.i18n.strings.NicknameStrings;
import app.nickname.dialog.ChangeNicknameDialog;
import base.app.feature.user.service.UserServices;
import base.app.locale.text.EntranceTexts;
import common.app.resource.strings.EmailStrings;
import belmevo.app.ui.user.userentrance.UserEntranceActivity;
import belmevo.app.ui.user.usermodifyemail.CheckModifyEmailCodeActivity;
import common.app.backend.user.AccountChangedEvent;
import common.app.backend.user.UserAccount;

/**
 * The user centre's account row: the account's nickname and e-mail, or the way to the entrance.
 * Logged in, a tap offers the account's changes.
 */
public class AccountRow implements View.OnClickListener, DialogInterface.OnClickListener {
    /**
     * The tapped view, stored only on a logged-in tap; the dialog choice and onEvent both use it,
     * so they expect that tap to come first.
     */
    private TextView row;

    /**
     * With nickname Demo and an e-mail set, the text is Demo, a line break and the e-mail; an
     * empty e-mail leaves only the nickname, and an empty nickname leaves only the e-mail.
     */
    static CharSequence text() {
        UserAccount user = UserServices.getInstance().getLoginState().getUser();
        if (user == null) {
            return EntranceTexts.logInOrSignUp.get();
        }
        if (TextUtils.isEmpty(user.getEmail())) {
            return user.getNickname();
        }
        return TextUtils.isEmpty(user.getNickname()) ? user.getEmail() : user.getNickname() + "\n" + user.getEmail();
    }

    @Override
    public void onClick(View view) {
        // Returns before storing the row, so a logged-out tap never leads to the dialog callbacks.
        if (!UserServices.getInstance().getLoginState().isLoggedIn()) {
            view.getContext().startActivity(new Intent(view.getContext(), UserEntranceActivity.class));
            return;
        }
        row = (TextView) view;
        new AlertDialog.Builder(view.getContext())
                .setItems(new CharSequence[]{NicknameStrings.TITLE.text(), EmailStrings.modifyEmailAction.getText()}, this)
                .show();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        FragmentActivity activity = (FragmentActivity) row.getContext();
        if (which == 0) {
            Bundle args = new Bundle();
            args.putString("OLD_ALIAS", UserServices.getInstance().getLoginState().getUser().getNickname());
            ChangeNicknameDialog nicknameDialog = new ChangeNicknameDialog();
            nicknameDialog.setArguments(args);
            // Shown under NicknameChange's tag, which NicknameChange later uses to find and
            // dismiss it.
            nicknameDialog.show(activity.getSupportFragmentManager(), NicknameChange.DIALOG_TAG);
            UserServices.getInstance().getLoginState().addListener(this);
        } else {
            activity.startActivity(new Intent(activity, CheckModifyEmailCodeActivity.class));
        }
    }

    /**
     * The account changed while the tab shows: the row shows it.
     */
    public void onEvent(AccountChangedEvent event) {
        // Unregistering first makes the row react to only one change per nickname choice.
        UserServices.getInstance().getLoginState().removeListener(this);
        row.setText(text());
    }
}
