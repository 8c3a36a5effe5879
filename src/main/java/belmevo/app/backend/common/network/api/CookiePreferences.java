/*
 * Keeps the cookie string in SharedPreferences under one fixed key through PreferenceStore.
 */
package belmevo.app.backend.common.network.api;

import android.content.SharedPreferences;

import base.app.framework.storage.PreferenceStore;

public class CookiePreferences extends PreferenceStore {
    public CookiePreferences(SharedPreferences sharedPreferences) {
        super(sharedPreferences);
    }

    public void setCookies(String cookies) {
        putString("SHARE_PREFERENCES_COOKIES", cookies);
    }

    public String getCookies() {
        // Returns null when no cookies were ever saved.
        return getString("SHARE_PREFERENCES_COOKIES", null);
    }
}
