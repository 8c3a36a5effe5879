/*
 * Turns NavigationTarget events into Android screen launches for the tracking screens. The two
 * constructors pass the activity, an optional fragment and the shared SingleUIEvent to
 * BaseNavigator. navigate switches on target.type, casts target.data to the payload that type
 * expects, fills an Intent and starts it. Every matched type returns true and any other type
 * returns false. handleFallback also returns false, so an unmatched target starts nothing here.
 */
package app.ui.navigation;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import java.util.Map;

import app.R;
import app.tag.TagListFragment;
import belmevo.app.fundamental.Tools.SingleUIEvent;
import belmevo.app.fundamental.Tools.UrlTools;
import belmevo.app.ui.track.editmemo.TrackEditMemoActivity;
import belmevo.app.ui.track.page.trackresult.TrackResultActivity;
import belmevo.app.ui.track.trackinput.viewmodel.TrackInputActivity;
import belmevo.app.uikit.activityandfragment.YQFragmentActivity;
import belmevo.app.uikit.utils.navigation.BaseNavigator;
import belmevo.app.uikit.utils.navigation.NavigationTarget;

public class TrackNavigator extends BaseNavigator {
    /**
     * Used where no fragment is involved; the fragment argument is passed on as null.
     */
    public TrackNavigator(AppCompatActivity activity, SingleUIEvent<NavigationTarget> navigationEvent) {
        this(activity, null, navigationEvent);
    }

    public TrackNavigator(AppCompatActivity activity, Fragment fragment, SingleUIEvent<NavigationTarget> navigationEvent) {
        super(activity, fragment, navigationEvent);
    }

    @Override
    protected boolean handleFallback(AppCompatActivity activity, NavigationTarget target) {
        // Returning false means no fallback screen is opened for a target this class does not
        // recognise.
        return false;
    }

    @Override
    protected final boolean navigate(AppCompatActivity activity, NavigationTarget target) {
        // Type 10003 expects target.data to be a Map<String, String> holding trackNo and from; a
        // null or differently typed value fails at the cast or the get.
        if (target.type == 10003) {
            Intent intent = new Intent(activity, TrackEditMemoActivity.class);
            Map<String, String> param = (Map<String, String>) target.data;
            intent.putExtra("trackNo", param.get("trackNo"));
            intent.putExtra("from", param.get("from"));
            activity.startActivity(intent);
            return true;
        } else if (target.type == 10001) { // 跳转查询结果
            Intent intent = new Intent(activity, TrackResultActivity.class);
            intent.putExtra("trackNo", (String) target.data);
            activity.startActivity(intent);
            return true;
        } else if (target.type == 10002) {
            // The bundle may be null: then the read-only flag passed to buildUrl is false and a
            // null CONTEXT extra is attached.
            Bundle bundle = (Bundle) target.data;

            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(UrlTools.buildUrl(
                    bundle != null && bundle.getBoolean("KEY_IS_ONLY_READABLE"),
                    true)));
            intent.putExtra("CONTEXT", bundle);
            // Started for a result with request code 10002, the same as the target type, so the
            // caller can match the reply. The slide animation is set right after the start call,
            // which is where Android applies it.
            activity.startActivityForResult(intent, 10002);
            activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            return true;
        } else if (target.type == 10004) {
            Intent intent = new Intent(activity, YQFragmentActivity.class);
            // The generic fragment host is told which fragment to build through its class name,
            // and tagKey carries target.data as a String.
            intent.putExtra("CLASS_NAME", TagListFragment.class.getName());
            intent.putExtra("tagKey", (String) target.data);
            activity.startActivityForResult(intent, 10004);
            return true;
        } else if (target.type == 10005) {
            // Type 10005 reads trackNo as a String and startInputScan as a Boolean from a
            // Map<String, Object>.
            Map<String, Object> param = (Map<String, Object>) target.data;
            Intent intent = new Intent(activity, TrackInputActivity.class);
            intent.putExtra("trackNo", (String) param.get("trackNo"));
            intent.putExtra("startInputScan", (Boolean) param.get("startInputScan"));
            activity.startActivity(intent);
            return true;
        }

        // Unknown types fall through here without starting anything.
        return false;
    }
}
