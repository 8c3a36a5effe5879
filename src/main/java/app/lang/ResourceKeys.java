/*
 * Turns tag types and package states into the string ids the tables use, and reads a package
 * state's text through PackageStateTexts.
 */
package app.lang;

import belmevo.app.R;
import common.app.resource.text.PackageStateTexts;

/**
 * The ids under which the string tables keep tag, category and package-state texts.
 */
public final class ResourceKeys {

    private ResourceKeys() {
    }

    public static String tagKey(int tagType) {
        return String.valueOf(tagType);
    }

    /**
     * Uses the same decimal form as tagKey, so a given type yields the same id string for both
     * tables.
     */
    public static String categoryKey(int tagType) {
        return String.valueOf(tagType);
    }

    /**
     * A missing state counts as 0, "not found".
     */
    public static String packageStateKey(Integer packageState) {
        // Example: null gives "0", and 5 gives "5".
        return String.valueOf(packageState == null ? 0 : packageState);
    }

    public static String packageStateText(String key) {
        return PackageStateTexts.NAME.textOf(key);
    }

    public static int packageStateIcon(Integer packageState) {
        return R.drawable.ic_package_state;
    }
}
