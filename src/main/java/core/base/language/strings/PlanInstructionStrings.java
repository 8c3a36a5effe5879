/*
 * Holds the key of the plan instructions heading, whose entry sits under CONTENT; no instances are
 * made.
 */
package core.base.language.strings;

import common.base.locale.text.TextKey;

/**
 * Texts of the HelpStrings table (assets/strings/en.properties).
 */
public final class PlanInstructionStrings {
    public static final TextKey heading = new TextKey("HelpStrings.CONTENT");

    private PlanInstructionStrings() {
    }
}
