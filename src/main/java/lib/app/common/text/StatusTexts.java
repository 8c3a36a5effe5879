/*
 * Holds the lookup key for the package-state names in the app's text table; the class has no
 * instances.
 */
package lib.app.common.text;

import common.base.locale.text.TextKey;

/**
 * Texts of the PackageStateTexts table (assets/strings/en.properties).
 */
public final class StatusTexts {
    public static final TextKey names = new TextKey("PackageStateTexts.NAME");

    private StatusTexts() {
    }
}
