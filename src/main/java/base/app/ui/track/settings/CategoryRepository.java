package base.app.ui.track.settings;

import android.content.Context;
import android.content.SharedPreferences;

import common.base.tools.context.ApplicationContextProvider;

/**
 * The parcel list's own settings: the chosen filter (its JSON), the last refresh time and whether
 * the first archive still shows its guide; on the input screen, whether the number filter is on and
 * offered.
 */
public class CategoryRepository {
    private final SharedPreferences preferences =
            ApplicationContextProvider.getContext().getSharedPreferences("track_settings", Context.MODE_PRIVATE);

    public void saveFilter(String json) {
        preferences.edit().putString("filter", json).apply();
    }

    public String loadFilter() {
        return preferences.getString("filter", null);
    }

    public long getLastRefreshTime() {
        return preferences.getLong("last_refresh_time", 0);
    }

    public void setLastRefreshTime(long time) {
        preferences.edit().putLong("last_refresh_time", time).apply();
    }

    public boolean shouldShowGuide() {
        return preferences.getBoolean("show_archive_guide", true);
    }

    public void setShowGuide(boolean show) {
        preferences.edit().putBoolean("show_archive_guide", show).apply();
    }

    public boolean isFilterEnabled() {
        return preferences.getBoolean("input_filter_enabled", false);
    }

    public void setFilterEnabled(boolean enabled) {
        preferences.edit().putBoolean("input_filter_enabled", enabled).apply();
    }

    public boolean isFilterAvailable() {
        return preferences.getBoolean("input_filter_available", true);
    }
}
