/*
 * Keys of texts shared across screens: dialog buttons, the app name, the update check, the network
 * error, translation progress and the actions on list items.
 */
package base.common.res.text;

import common.base.locale.text.TextKey;

/**
 * Texts shared by many screens.
 */
public final class CommonStrings {
    public static final TextKey CONFIRM = new TextKey("CommonStrings.CONFIRM");
    public static final TextKey CANCEL = new TextKey("CommonStrings.CANCEL");
    /**
     * Uses the same key as CANCEL, so both constants read the same text.
     */
    public static final TextKey cancel = new TextKey("CommonStrings.CANCEL");
    public static final TextKey RETRY = new TextKey("CommonStrings.RETRY");
    public static final TextKey APP_NAME = new TextKey("CommonStrings.APP_NAME");
    public static final TextKey checkUpdate = new TextKey("CommonStrings.checkUpdate");
    /**
     * Points at the ErrorStrings table, not at CommonStrings.
     */
    public static final TextKey networkError = new TextKey("ErrorStrings.network");
    public static final TextKey confirmTitle = new TextKey("CommonStrings.confirmTitle");
    public static final TextKey translatingInProgress = new TextKey("CommonStrings.translatingInProgress");
    public static final TextKey headerTitle = new TextKey("CommonStrings.headerTitle");
    public static final TextKey edit = new TextKey("CommonStrings.edit");
    public static final TextKey activate = new TextKey("CommonStrings.activate");
    public static final TextKey archive = new TextKey("CommonStrings.archive");
    public static final TextKey pinToTop = new TextKey("CommonStrings.pinToTop");
    public static final TextKey delete = new TextKey("CommonStrings.delete");

    private CommonStrings() {
    }
}
