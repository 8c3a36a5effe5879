/*
 * Holds the name, hint and group keys of carriers; keys() answers with the ids that the name entry
 * lists, not those of hint or group.
 */
package app.lang.strings;

import java.util.List;

import common.base.locale.text.TextKey;

/**
 * Texts of the CarrierStrings table (assets/strings/en.properties).
 */
public final class CarrierStrings {
    public static final TextKey name = new TextKey("CarrierStrings.name");
    public static final TextKey hint = new TextKey("CarrierStrings.hint");
    public static final TextKey group = new TextKey("CarrierStrings.group");

    /**
     * The ids this table has texts for.
     */
    public List<String> keys() {
        return name.keys();
    }
}
