/*
 * Text keys for the e-mail change screens' title, code hint, tip and action button; each constant
 * names its table and entry as "Table.entry".
 */
package common.app.resource.strings;

import common.base.locale.text.TextKey;

/**
 * Texts of the EmailStrings table (assets/strings/en.properties).
 */
public final class EmailStrings {
    public static final TextKey newEmailTitle = new TextKey("EmailStrings.newEmailTitle");
    public static final TextKey codeHint = new TextKey("EmailStrings.codeHint");
    public static final TextKey codeTip = new TextKey("EmailStrings.codeTip");
    public static final TextKey modifyEmailAction = new TextKey("EmailStrings.modifyEmailAction");

    private EmailStrings() {
    }
}
