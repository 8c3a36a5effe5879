/*
 * Handles only OPEN_LINK requests whose payload is a String, opening it with an ACTION_VIEW
 * intent. Every other request falls through to handleFallback.
 */
package belmevo.app.uikit.utils.navigation;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;

import belmevo.app.fundamental.Tools.SingleUIEvent;
import common.base.tools.log.AppLogger;

/**
 * A navigator for an activity's own screen: code 2 opens the payload as a link.
 */
public class ActivityNavigator extends BaseNavigator {
    public static final int OPEN_LINK = 2;

    public ActivityNavigator(AppCompatActivity activity, SingleUIEvent<NavigationTarget> event) {
        super(activity, event);
    }

    @Override
    protected boolean navigate(AppCompatActivity activity, NavigationTarget target) {
        // Returning false hands the request to handleFallback; for example, code 2 with a Bundle
        // payload falls through there.
        if (target.code != OPEN_LINK || !(target.payload instanceof String)) return false;
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse((String) target.payload)));
        } catch (ActivityNotFoundException e) {
            AppLogger.error("ActivityNavigator", "no activity for " + target.payload);
        }
        // Reports the request as handled even when no app can open the link. That failure is only
        // logged, so the fallback does not run.
        return true;
    }
}
