package lib.common.resource.text;

import common.base.locale.text.TextKey;

/**
 * Texts of the deals tab.
 */
public final class DealsStrings {
    public static final TextKey dealsTab = new TextKey("DealsStrings.dealsTab");

    private DealsStrings() {
    }
}
