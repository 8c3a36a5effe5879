package base.common.res.text;

import common.base.locale.text.TextKey;

/**
 * Texts shared by many screens.
 */
public final class CommonStrings {
    public static final TextKey CONFIRM = new TextKey("CommonStrings.CONFIRM");
    public static final TextKey CANCEL = new TextKey("CommonStrings.CANCEL");

    private CommonStrings() {
    }
}
