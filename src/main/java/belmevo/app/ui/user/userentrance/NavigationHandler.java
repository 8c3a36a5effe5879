/*
 * Turns navigation targets posted by the entrance view model into screen changes. target.code
 * picks the action: the login screen, the sign-up screen, the country search opened for a result,
 * or a message dialog. Each handled case returns true, and any other code goes to the base
 * navigator's handle.
 */
package belmevo.app.ui.user.userentrance;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import belmevo.app.uikit.utils.navigation.ActivityNavigator;
import base.app.feature.user.R;
import common.base.locale.text.DialogTexts;

import belmevo.app.fundamental.Tools.SingleUIEvent;
import belmevo.app.ui.user.usercountrysearch.UserCountrySearchActivity;
import belmevo.app.ui.user.userentrance.viewmodel.UserEntranceViewModel;
import belmevo.app.ui.user.userlogin.LogInActivity;
import belmevo.app.ui.user.usersignup.SignUpActivity;
import belmevo.app.uikit.activityandfragment.dialog.MessageDialogFragment;
import belmevo.app.uikit.utils.dialog.DialogUtils;
import belmevo.app.uikit.utils.navigation.NavigationContext;
import belmevo.app.uikit.utils.navigation.NavigationTarget;

public class NavigationHandler extends ActivityNavigator {

    NavigationHandler(AppCompatActivity activity, SingleUIEvent<NavigationTarget> singleUIEvent) {
        super(activity, singleUIEvent);
    }

    @Override
    protected boolean handle(NavigationContext navigation, NavigationTarget target) {

        switch (target.code) {
            case 20001: {
                // Code 20001 is what LogInClickListener posts, and it opens the login screen with
                // a slide transition.
                navigation.activity.startActivity(new Intent(navigation.activity, LogInActivity.class));
                navigation.activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                return true;
            }
            // 跳转注册页面
            case 20002: {
                // target.data must hold a Boolean here. SignUpClickListener posts false, which is
                // passed to SignUpActivity.createIntent as needResult.
                boolean needResult = (boolean) target.data;
                navigation.activity.startActivity(SignUpActivity.createIntent(navigation.activity, needResult));
                navigation.activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                return true;
            }
            case UserEntranceViewModel.SELECT_COUNTRY: {
                // The request code is SELECT_COUNTRY. UserCountrySearchActivity sends back the
                // chosen id in the "countryId" extra of its result.
                navigation.activity.startActivityForResult(new Intent(navigation.activity, UserCountrySearchActivity.class),
                        UserEntranceViewModel.SELECT_COUNTRY);
                return true;
            }
            case 20004: {
                // target.data must hold the message text. The dialog is tagged with the code as a
                // string, here "20004".
                String content = (String) target.data;
                DialogUtils.show(navigation.activity, MessageDialogFragment.class,
                        MessageDialogFragment.createArguments(DialogTexts.messageTitle.get(), content, false),
                        String.valueOf(target.code));
                return true;
            }
        }
        // Codes not matched above fall through to ActivityNavigator.
        return super.handle(navigation, target);
    }
}
