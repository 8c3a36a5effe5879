/*
 * Stores the track screens' settings in the track_settings preferences file, each under its own
 * key with a default for the first read. Writes use apply(), so reads see them at once. The
 * archive guide flag backs two pairs of methods. The carriers are one comma-joined string, kept
 * newest first.
 */
package base.app.ui.track.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import common.base.tools.context.ApplicationContextProvider;
import core.common.text.strings.TagTypeStrings;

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
        // Null until a filter has been saved.
        return preferences.getString("filter", null);
    }

    public long getLastRefreshTime() {
        // Returns 0 until a time has been stored.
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

    // Result page: translate hint and language, the chosen carriers, the first-archive prompt
    public boolean isTranslateHintVisible() {
        return preferences.getBoolean("show_translate_hint", true);
    }

    public void setTranslateHintVisible(boolean visible) {
        preferences.edit().putBoolean("show_translate_hint", visible).apply();
    }

    public String getTranslateLanguage() {
        // With nothing stored, this is the current device language, read at each call.
        return preferences.getString("translate_language", Locale.getDefault().getLanguage());
    }

    public void setTranslateLanguage(String language) {
        preferences.edit().putString("translate_language", language).apply();
    }

    /**
     * The chosen carrier goes first in the carrier page's common carriers.
     */
    public void setCarrierTarget(int carrier) {
        // Example: stored "12,7" with carrier 7 gives ["12"] after the remove, then "7,12" when
        // saved. A new carrier 5 then gives "5,7,12". remove drops one match only, and since this
        // method never writes duplicates, one is enough.
        List<String> carriers = getCarriers();
        carriers.remove(String.valueOf(carrier));
        carriers.add(0, String.valueOf(carrier));
        preferences.edit().putString("carriers", TextUtils.join(",", carriers)).apply();
    }

    /**
     * The carriers last chosen on the result page, newest first.
     */
    public List<String> getCarriers() {
        String carriers = preferences.getString("carriers", "");
        // Returns a new ArrayList because Arrays.asList gives a fixed-size list, and
        // setCarrierTarget removes and inserts. The empty check stops "" from becoming one empty
        // entry.
        return new ArrayList<>(carriers.isEmpty() ? new ArrayList<String>() : Arrays.asList(carriers.split(",")));
    }

    /**
     * Reads the same show_archive_guide flag as shouldShowGuide, true by default. setArchiveHint
     * writes that same flag.
     */
    public boolean isArchiveConfirmed() {
        return shouldShowGuide();
    }

    public void setArchiveHint(boolean show) {
        setShowGuide(show);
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

    // Search page: the names of the tag types, offered as categories
    public List<String> getCategories() {
        List<String> names = new ArrayList<>();
        // Gives each tag type's text, in the order the keys come from TagTypeStrings.names.
        for (String key : TagTypeStrings.names.keys()) {
            names.add(TagTypeStrings.names.textFor(key));
        }
        return names;
    }
}
