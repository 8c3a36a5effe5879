package lib.common.feature.user.center;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import base.app.feature.user.service.UserServices;
import base.app.locale.text.EntranceTexts;
import belmevo.app.ui.user.userentrance.UserEntranceActivity;
import common.app.backend.user.UserAccount;

/**
 * The user centre's account row: the account's nickname and e-mail, or the way to the entrance.
 */
class AccountRow implements View.OnClickListener {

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
        if (!UserServices.getInstance().getLoginState().isLoggedIn()) {
            view.getContext().startActivity(new Intent(view.getContext(), UserEntranceActivity.class));
        }
    }
}
