/*
 * Holds the text key for the user centre tab; the private constructor keeps the class from being
 * instantiated.
 */
package lib.common.resource.text;

import common.base.locale.text.TextKey;

/**
 * Texts of the UserCenterStrings table (assets/strings/en.properties).
 */
public final class UserCenterStrings {
    public static final TextKey userCenterTab = new TextKey("UserCenterStrings.userCenterTab");

    private UserCenterStrings() {
    }
}
