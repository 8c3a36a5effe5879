package belmevo.app.ui.track.page.trackfilter.advanced;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;

import app.tag.TagListFragment;
import app.ui.navigation.TrackNavigator;
import belmevo.app.fundamental.Tools.SingleUIEvent;
import belmevo.app.fundamental.Tools.UrlTools;
import belmevo.app.ui.track.page.trackfilter.FilterDialogFragment;
import belmevo.app.uikit.activityandfragment.YQFragmentActivity;
import belmevo.app.uikit.utils.navigation.NavigationTarget;

/**
 * Adds this page's own navigation codes on top of TrackNavigator; anything unmatched goes to the
 * parent.
 */
public class TrackFilterNavigator extends TrackNavigator {
    public TrackFilterNavigator(AppCompatActivity activity, SingleUIEvent<NavigationTarget> navigationRequestEvent) {
        super(activity, navigationRequestEvent);
    }

    @Override
    protected boolean handleFallback(AppCompatActivity activity, NavigationTarget target) {
        boolean handled = false;
        // codes requested by the filter items
        switch (target.code) {
            // 1 closes the page; 5 closes it after Apply with RESULT_OK, so the list reads the
            // saved filter again.
            case 1:
            case 5: {
                handled = true;
                if (target.code == 5) {
                    activity.setResult(Activity.RESULT_OK);
                }
                activity.finish();
                break;
            }
            // 20001 opens the memo category (tag) list inside YQFragmentActivity, which receives the
            // fragment class name under the CLASS_NAME extra.
            case 20001: {
                handled = true;
                Intent intent = new Intent(activity, YQFragmentActivity.class);
                intent.putExtra("CLASS_NAME", TagListFragment.class.getName());
                launcher.launch(intent, 20001);
                break;
            }
            // 20002 shows FilterDialogFragment with no arguments.
            case 20002: {
                handled = true;
				launcher.launchFragment(FilterDialogFragment.class, null, 20002);
                break;
            }
            case 20003: {
                handled = true;
                // 20003 opens the carrier selection page by its link.
                Intent intent = new Intent(Intent.ACTION_VIEW,
						Uri.parse(UrlTools.buildUrl(false, false)));
				launcher.launch(intent, 20003);
            }
            break;

            default:
        }
        // A code handled above never reaches the parent's fallback.
        return handled || super.handleFallback(activity, target);

    }
}
