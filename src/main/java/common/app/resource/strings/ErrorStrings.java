/*
 * Error text keys in which several constants are aliases. network and NETWORK_ERROR share one
 * entry, and loadFailed, LOAD_FAILED and FAILED_LOAD share another, so changing one constant's key
 * leaves its aliases on the old entry.
 */
package common.app.resource.strings;

import common.base.locale.text.TextKey;

/**
 * Texts of the ErrorStrings table (assets/strings/en.properties).
 */
public final class ErrorStrings {
    public static final TextKey network = new TextKey("ErrorStrings.network");
    public static final TextKey NETWORK_ERROR = new TextKey("ErrorStrings.network");
    public static final TextKey loadFailed = new TextKey("ErrorStrings.loadFailed");
    public static final TextKey LOAD_FAILED = new TextKey("ErrorStrings.loadFailed");
    public static final TextKey FAILED_LOAD = new TextKey("ErrorStrings.loadFailed");
    public static final TextKey systemError = new TextKey("ErrorStrings.systemError");

    private ErrorStrings() {
    }
}
