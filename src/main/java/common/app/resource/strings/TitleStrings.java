/*
 * Text keys for titles, section headers, button labels and short notices, each naming its table
 * and entry. Every entry name matches its constant's name, including its case, except for confirm.
 * All of them are created once, when the class loads.
 */
package common.app.resource.strings;

import common.base.locale.text.TextKey;

/**
 * Texts of the TitleStrings table (assets/strings/en.properties).
 */
public final class TitleStrings {
    public static final TextKey settings = new TextKey("TitleStrings.settings");
    public static final TextKey featuresSection = new TextKey("TitleStrings.featuresSection");
    public static final TextKey language = new TextKey("TitleStrings.language");
    public static final TextKey supportSection = new TextKey("TitleStrings.supportSection");
    public static final TextKey feedback = new TextKey("TitleStrings.feedback");
    public static final TextKey versionPrefix = new TextKey("TitleStrings.versionPrefix");
    public static final TextKey push = new TextKey("TitleStrings.push");
    public static final TextKey modifySuccess = new TextKey("TitleStrings.modifySuccess");
    public static final TextKey newEmail = new TextKey("TitleStrings.newEmail");
    public static final TextKey email = new TextKey("TitleStrings.email");
    public static final TextKey verificationCode = new TextKey("TitleStrings.verificationCode");
    /**
     * The only key here taken from the CommonStrings table rather than TitleStrings.
     * ActivityCheckNewEmailBinding uses it as its submit button's label.
     */
    public static final TextKey confirm = new TextKey("CommonStrings.confirmTitle");
    public static final TextKey ARCHIVE = new TextKey("TitleStrings.ARCHIVE");
    public static final TextKey RESTORE = new TextKey("TitleStrings.RESTORE");
    public static final TextKey DELETE = new TextKey("TitleStrings.DELETE");
    public static final TextKey SELECT_ALL = new TextKey("TitleStrings.SELECT_ALL");
    public static final TextKey CLEAR_ALL = new TextKey("TitleStrings.CLEAR_ALL");
    public static final TextKey COPIED = new TextKey("TitleStrings.COPIED");
    public static final TextKey packageStatus = new TextKey("TitleStrings.packageStatus");
    public static final TextKey trackingStatus = new TextKey("TitleStrings.trackingStatus");
    public static final TextKey trackSaved = new TextKey("TitleStrings.trackSaved");
    public static final TextKey CATEGORY = new TextKey("TitleStrings.CATEGORY");
    public static final TextKey homeTab = new TextKey("TitleStrings.homeTab");
    public static final TextKey memoTitle = new TextKey("TitleStrings.memoTitle");
    public static final TextKey none = new TextKey("TitleStrings.none");
    public static final TextKey BUTTON = new TextKey("TitleStrings.BUTTON");
    public static final TextKey EXPIRE = new TextKey("TitleStrings.EXPIRE");
    public static final TextKey qrCode = new TextKey("TitleStrings.qrCode");

    private TitleStrings() {
    }
}
