/*
 * Keys of the carrier, events and special section titles, each looked up in the SectionTitles
 * table; no instances are made.
 */
package core.lib.common.text;

import common.base.locale.text.TextKey;

/**
 * Texts of the SectionTitles table (assets/strings/en.properties).
 */
public final class SectionTitles {
    public static final TextKey CARRIER = new TextKey("SectionTitles.CARRIER");
    public static final TextKey EVENTS = new TextKey("SectionTitles.EVENTS");
    public static final TextKey SPECIAL = new TextKey("SectionTitles.SPECIAL");

    private SectionTitles() {
    }
}
