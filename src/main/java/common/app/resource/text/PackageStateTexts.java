package common.app.resource.text;

import common.base.locale.text.TextKey;

/**
 * Texts of the PackageStateTexts table (assets/strings/en.properties).
 */
public final class PackageStateTexts {
    public static final TextKey NAME = new TextKey("PackageStateTexts.NAME");

    private PackageStateTexts() {
    }
}
