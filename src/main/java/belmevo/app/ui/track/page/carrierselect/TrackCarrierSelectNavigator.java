/*
 * Carries out the carrier page's navigation events. Code 20001 parses the string payload back to
 * an int, sets RESULT_OK with KEY_CARRIER_ID and the CONTEXT bundle the page was opened with, then
 * finishes. Code 20004 opens CarrierGroupFragment with the Bundle payload under request 20004. Any
 * other code returns false and is left unhandled.
 */
package belmevo.app.ui.track.page.carrierselect;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import belmevo.app.fundamental.Tools.SingleUIEvent;
import belmevo.app.uikit.utils.navigation.BaseNavigator;
import belmevo.app.uikit.utils.navigation.NavigationTarget;

/**
 * 20001 returns the chosen carrier (payload: its id) with the CONTEXT the page was opened with;
 * 20004 opens a carrier group (payload: its arguments), whose choice comes back as request 20004.
 */
public class TrackCarrierSelectNavigator extends BaseNavigator {
    public TrackCarrierSelectNavigator(AppCompatActivity activity, SingleUIEvent<NavigationTarget> navigationEvent) {
        super(activity, navigationEvent);
    }

    @Override
    protected boolean navigate(AppCompatActivity activity, NavigationTarget target) {
        switch (target.code) {
            case 20001:
                Intent data = new Intent();
                // The payload is a string because TrackCarrierSelectActivity posts
                // String.valueOf(carrier); for example, "100001" becomes 100001.
                data.putExtra("KEY_CARRIER_ID", Integer.parseInt((String) target.payload));
                // The caller gets back the same CONTEXT bundle it sent. The value is null when the
                // page was opened without one.
                data.putExtra("CONTEXT", activity.getIntent().getBundleExtra("CONTEXT"));
                activity.setResult(Activity.RESULT_OK, data);
                activity.finish();
                return true;
            case 20004:
                // A tap in the group page finishes the activity itself and does not pass through
                // this navigator.
                launcher.launchFragment(CarrierGroupFragment.class, (Bundle) target.payload, 20004);
                return true;
            default:
                return false;
        }
    }
}
