/*
 * Turns the member screen's navigation targets into activity actions: a few type numbers start or
 * finish activities here, and every other type falls through to ActivityNavigator.
 */
package app.usermember.view;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import belmevo.app.ui.user.userentrance.UserEntranceActivity;
import belmevo.app.ui.user.userplan.UserPlanActivity;


import belmevo.app.uikit.utils.navigation.ActivityNavigator;
import app.res.R;

import belmevo.app.fundamental.Tools.SingleUIEvent;
import belmevo.app.uikit.utils.navigation.NavigationTarget;

public class UserMemberNavigator extends ActivityNavigator {
    /**
     * Both arguments pass straight to ActivityNavigator; this class keeps no fields of its own.
     */
    public UserMemberNavigator(AppCompatActivity activity, SingleUIEvent<NavigationTarget> navigationEvent) {
        super(activity, navigationEvent);
    }

    /**
     * 1 (back) and 20001 finish the activity; 10001 opens the entrance to log in; 10002 opens the
     * plans; a link (2) opens as the base class does.
     */
    @Override
    protected boolean navigate(AppCompatActivity activity, NavigationTarget navigationTarget) {
        // Example: a target of type 10002 starts UserPlanActivity and returns true without calling
        // the base class, while type 2 reaches the default branch.
        switch (navigationTarget.type) {
            case 10001:
                // The new activity is started on top, and the member screen is not finished, so it
                // stays beneath it.
                activity.startActivity(new Intent(activity, UserEntranceActivity.class));
                return true;
            case 10002:
                activity.startActivity(new Intent(activity, UserPlanActivity.class));
                return true;
            case 1:
            case 20001: {
                activity.finish();
                // Called after finish() so these slide animations are used for the closing
                // transition.
                activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                return true;
            }
            default:
                return super.navigate(activity, navigationTarget);
        }
    }
}
