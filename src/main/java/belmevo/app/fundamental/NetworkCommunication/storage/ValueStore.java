/*
 * Reads a string by key from the app's private "user" shared preferences, returning null when the
 * key is absent; nothing here writes them.
 */
package belmevo.app.fundamental.NetworkCommunication.storage;

import android.content.Context;

import common.base.tools.context.ApplicationContextProvider;

/**
 * The values the login keeps for the account ("uid", "email"...), read by name.
 */
public final class ValueStore {
    private ValueStore() {
    }

    public static String getString(String key) {
        return ApplicationContextProvider.getContext().getSharedPreferences("user", Context.MODE_PRIVATE)
                .getString(key, null);
    }
}
