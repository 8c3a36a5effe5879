/*
 * Holds seven keys of the additional info table: title, ok, empty, and four time labels for the
 * created, updated, changed and viewed times; the private constructor stops the class from being
 * instantiated.
 */
package base.app.common.strings;

import common.base.locale.text.TextKey;

/**
 * Texts of the AdditionalInfoStrings table (assets/strings/en.properties).
 */
public final class AdditionalInfoStrings {
    public static final TextKey title = new TextKey("AdditionalInfoStrings.title");
    public static final TextKey ok = new TextKey("AdditionalInfoStrings.ok");
    public static final TextKey createdTime = new TextKey("AdditionalInfoStrings.createdTime");
    public static final TextKey updatedTime = new TextKey("AdditionalInfoStrings.updatedTime");
    public static final TextKey changedTime = new TextKey("AdditionalInfoStrings.changedTime");
    public static final TextKey viewedTime = new TextKey("AdditionalInfoStrings.viewedTime");
    public static final TextKey empty = new TextKey("AdditionalInfoStrings.empty");

    private AdditionalInfoStrings() {
    }
}
