/*
 * One text key for the separator symbol; the class only holds this constant and cannot be
 * instantiated.
 */
package core.lib.text.strings;

import common.base.locale.text.TextKey;

/**
 * Texts of the SymbolStrings table (assets/strings/en.properties).
 */
public final class SymbolStrings {
    public static final TextKey separator = new TextKey("SymbolStrings.separator");

    private SymbolStrings() {
    }
}
