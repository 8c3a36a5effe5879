/*
 * Keys of the three event section titles: origin events, destination events and extra events.
 */
package base.app.localization.strings;

import common.base.locale.text.TextKey;

/**
 * Texts of the EventSectionStrings table (assets/strings/en.properties).
 */
public final class EventSectionStrings {
    public static final TextKey ORIGIN_EVENTS = new TextKey("EventSectionStrings.ORIGIN_EVENTS");
    public static final TextKey DESTINATION_EVENTS = new TextKey("EventSectionStrings.DESTINATION_EVENTS");
    public static final TextKey EXTRA_EVENTS = new TextKey("EventSectionStrings.EXTRA_EVENTS");

    private EventSectionStrings() {
    }
}
