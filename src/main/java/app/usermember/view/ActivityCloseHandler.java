package app.usermember.view;

import androidx.appcompat.app.AppCompatActivity;

import belmevo.app.uikit.utils.navigation.ActivityNavigator;
import app.res.R;

import belmevo.app.fundamental.Tools.SingleUIEvent;
import belmevo.app.uikit.utils.navigation.NavigationTarget;

public class ActivityCloseHandler extends ActivityNavigator {
    public ActivityCloseHandler(AppCompatActivity activity, SingleUIEvent<NavigationTarget> mNavigateBySystem) {
        super(activity, mNavigateBySystem);
    }

    /**
     * Handles only navigation type 20001 by finishing the activity. Every other type returns false
     * and is not handled here.
     */
    @Override
    protected boolean navigate(AppCompatActivity activity, NavigationTarget navigationTarget) {
        switch (navigationTarget.type) {
            case 20001: {
                activity.finish();
                // Called after finish() so these slide animations are used for the closing
                // transition.
                activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                return true;
            }
            default:
                return false;
        }
    }
}
