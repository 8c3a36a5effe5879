/*
 * Reads and writes two keys in the private SharedPreferences file user_preferences through
 * PreferenceStore's typed getters and putters. Every instance opens that same file, so separate
 * instances see the same values.
 */
package core.lib.data.user;

import android.content.Context;

import base.app.framework.storage.PreferenceStore;
import common.base.tools.context.ApplicationContextProvider;

/**
 * The user's own settings kept on the device: whether pushes are on (sent to the account by
 * LoginState.sync) and the e-mail last used to log in.
 */
public class UserPreferences extends PreferenceStore {
    private static final String KEY_PUSH_ENABLED = "push_enabled";
    private static final String KEY_LAST_EMAIL = "last_email";

    public UserPreferences() {
        super(ApplicationContextProvider.getContext().getSharedPreferences("user_preferences", Context.MODE_PRIVATE));
    }

    public boolean isPushEnabled() {
        // A missing key reads as true, so pushes count as on until setPushEnabled(false) has been
        // stored.
        return getBoolean(KEY_PUSH_ENABLED, true);
    }

    public void setPushEnabled(boolean enabled) {
        putBoolean(KEY_PUSH_ENABLED, enabled);
    }

    public String getLastEmail() {
        // Null until a value has been stored under last_email.
        return getString(KEY_LAST_EMAIL, null);
    }
}
