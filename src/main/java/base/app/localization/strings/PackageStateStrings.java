/*
 * Key of the package state names. A state's key from PackageStates.getStateKey goes below NAME.
 */
package base.app.localization.strings;

import common.base.locale.text.TextKey;

/**
 * Texts of the PackageStateTexts table (assets/strings/en.properties).
 */
public final class PackageStateStrings {
    public static final TextKey PACKAGE_STATE = new TextKey("PackageStateTexts.NAME");

    private PackageStateStrings() {
    }
}
