/*
 * Lists the login flow's agencies as labelled platforms and starts a login on the screen currently
 * attached. attach and release bracket a screen's life, and logIn does nothing while no screen is
 * attached.
 */
package base.app.oauth;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import base.app.locale.text.EntranceTexts;
import ext.modules.agency.Agencies;
import ext.modules.auth.LoginFlow;

/**
 * The entrance's sign-in platforms: the login flow's agencies, started from the attached screen.
 */
public class OAuthHelper {
    private final LoginFlow loginFlow;
    private Activity activity;

    public OAuthHelper(LoginFlow loginFlow) {
        this.loginFlow = loginFlow;
    }

    public void attach(Activity activity) {
        this.activity = activity;
    }

    public void release(Activity activity) {
        // Only the attached screen can clear itself. A late release from an old screen therefore
        // does not drop a newer screen that attached before it.
        if (this.activity == activity) {
            this.activity = null;
        }
    }

    /**
     * WeChat, the one platform here, answers through WXEntryActivity, not through activity results.
     */
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    public List<OAuthUserInfo> getProviders() {
        List<OAuthUserInfo> providers = new ArrayList<>();
        for (Agencies.Agency agency : loginFlow.getAgencies()) {
            // Builds a new list on each call, with labels taken from platformNames keyed by each
            // agency's platform.
            providers.add(new OAuthUserInfo(agency, EntranceTexts.platformNames.get(agency.getPlatform())));
        }
        return providers;
    }

    public void logIn(OAuthUserInfo provider) {
        if (activity != null) {
            loginFlow.start(activity, provider.agency);
        }
    }
}
