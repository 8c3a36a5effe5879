/*
 * Holds the state of a carrier selection page: two flags and a carrier list fetched once from app
 * preferences. The flags are first read from saved state, then overridden by query parameters on
 * the data URI of a VIEW intent. initialize accepts only a VIEW intent with a data URI, and
 * otherwise returns false before calling the base class. When an OK result comes back for request
 * 20004, the carrier id it carries is posted as a navigation event with code 20001.
 */
package belmevo.app.ui.track.page.carrierselect.viewmodel;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import common.base.tools.log.AppLogger;
import lib.app.track.ui.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

import belmevo.app.uikit.framework.toolbox.InstanceUtils;
import belmevo.app.uikit.framework.toolbox.MVVMViewModel;
import belmevo.app.uikit.utils.navigation.NavigationTarget;

public class TrackCarrierSelectViewModel extends MVVMViewModel {
    private static final String TAG = "TrackCarrierSelectViewModel";
    @InstanceUtils.InstanceStateField
    private boolean onlyReadable;
    @InstanceUtils.InstanceStateField
    private boolean autoItemVisible;
    /**
     * Read once when the object is built; getCarriers hands out a new list, so callers that change
     * it leave this field as it was.
     */
    private final List<String> carriers = AppComponent.getInstance().getPreferences().getCarriers();

    @Override
    public boolean initialize(Bundle savedInstanceState, Intent intent) {
        // When the saved state lacks these keys, the defaults are not read-only and auto item
        // visible.
        onlyReadable = savedInstanceState.getBoolean("KEY_IS_ONLY_READABLE", false);
        autoItemVisible = savedInstanceState.getBoolean("KEY_IS_AUTO_ITEM_VISIBLE", true);
        if (intent == null) return false;
        String action = intent.getAction();
        Uri uri = intent.getData();
        if (!Intent.ACTION_VIEW.equals(action) || uri == null) {
            AppLogger.log(TAG, "action不对或者url为空");
            return false;
        }
        // Boolean.parseBoolean gives true only for "true" in any letter case, so a missing
        // parameter (null) turns the flag false and overrides the saved-state value; e.g.
        // ?onlyReadable=TRUE gives true, and an absent autoItemVisible gives false.
        String readableStr = uri.getQueryParameter("onlyReadable");
        String autoItemStr = uri.getQueryParameter("autoItemVisible");
        try {
            this.onlyReadable = Boolean.parseBoolean(readableStr);
            this.autoItemVisible = Boolean.parseBoolean(autoItemStr);
        } catch (NumberFormatException e) {
            AppLogger.log(TAG, "输入的参数格式不对" + readableStr);
            return false;
        }
        return super.initialize(savedInstanceState, intent);
    }

    public List<String> getCarriers() {
        return new ArrayList<String>(this.carriers);
    }

    public boolean isAutoItemVisible() {
        return autoItemVisible;
    }

    public boolean isOnlyReadable() {
        return onlyReadable;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 20004:
                    // A missing extra falls back to id 0, which is still posted as the string "0".
                    int carrierId = data.getIntExtra("KEY_CARRIER_ID", 0);
                    navigationEvent.post(
                            new NavigationTarget(
                            20001, String.valueOf(carrierId)
                    ));
                    break;
            }
        }
    }
}
