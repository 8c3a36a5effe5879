/*
 * Keeps the chosen night mode in the appearance preferences file and applies it app-wide through
 * AppCompatDelegate. One shared instance is built on first use.
 */
package base.common.settings.app.theme;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatDelegate;

import common.base.tools.context.ApplicationContextProvider;

/**
 * The stored appearance, as AppCompatDelegate night modes (-1 follow the system, 1 light, 2 dark).
 */
public class AppearanceSettings {
    private static final String KEY_NIGHT_MODE = "NIGHT_MODE";
    private static AppearanceSettings instance;
    private final SharedPreferences preferences;

    protected AppearanceSettings(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public static synchronized AppearanceSettings getInstance() {
        if (instance == null) {
            instance = new AppearanceSettings(ApplicationContextProvider.getContext()
                    .getSharedPreferences("appearance", Context.MODE_PRIVATE));
        }
        return instance;
    }

    public int getNightMode() {
        // Follows the system until a mode has been stored.
        return preferences.getInt(KEY_NIGHT_MODE, AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    public int getDarkMode() {
        return getNightMode();
    }

    /**
     * Stores the mode before applying it, so any screen recreated by the mode change reads the new
     * value.
     */
    public void setNightMode(int mode) {
        preferences.edit().putInt(KEY_NIGHT_MODE, mode).apply();
        AppCompatDelegate.setDefaultNightMode(mode);
    }
}
