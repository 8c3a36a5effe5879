/*
 * Holds the key of the result note text; the private constructor keeps the class a constant
 * holder.
 */
package core.base.language.strings;

import common.base.locale.text.TextKey;

/**
 * Texts of the NoteStrings table (assets/strings/en.properties).
 */
public final class NoteStrings {
    public static final TextKey resultNote = new TextKey("NoteStrings.resultNote");

    private NoteStrings() {
    }
}
