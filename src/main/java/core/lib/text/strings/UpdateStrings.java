/*
 * Two text keys that UpdateChecker shows in a toast after its version check.
 */
package core.lib.text.strings;

import common.base.locale.text.TextKey;

/**
 * Texts of the UpdateStrings table (assets/strings/en.properties): the answers of the update check.
 */
public final class UpdateStrings {
    /**
     * Formatted with the newer version name by UpdateChecker.
     */
    public static final TextKey newVersion = new TextKey("UpdateStrings.newVersion");
    /**
     * Read with get, without arguments, when the running version is already the newest.
     */
    public static final TextKey latestVersion = new TextKey("UpdateStrings.latestVersion");

    private UpdateStrings() {
    }
}
