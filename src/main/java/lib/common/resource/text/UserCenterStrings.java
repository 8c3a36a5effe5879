package lib.common.resource.text;

import common.base.locale.text.TextKey;

/**
 * Texts of the user centre tab.
 */
public final class UserCenterStrings {
    public static final TextKey userCenterTab = new TextKey("UserCenterStrings.userCenterTab");

    private UserCenterStrings() {
    }
}
