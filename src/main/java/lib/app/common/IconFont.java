/*
 * Maps a package state to what a status icon shows: a colour from StatusColors, a glyph character
 * and a text key from ResourceKeys.
 */
package lib.app.common;

import android.graphics.Typeface;

import app.lang.ResourceKeys;
import core.lib.common.StatusColors;

/**
 * The app's icon font and the glyph, colour and text key of each package state. The font itself
 * is not bundled, so glyphs draw in the default typeface on their coloured shape.
 */
public final class IconFont {
    private static final String STATUS_GLYPH = "f03b";

    private IconFont() {
    }

    public static Typeface typeface() {
        return Typeface.DEFAULT;
    }

    /** The character of a glyph given by its hex code point, such as "f101". */
    public static String glyph(String hex) {
        // Parses the hex as a code point and converts it, so "f101" becomes the single character
        // U+F101. Input that is not hex throws NumberFormatException.
        return new String(Character.toChars(Integer.parseInt(hex, 16)));
    }

    public static int statusColor(Integer packageState) {
        // A null state is looked up as 0.
        return StatusColors.getStateColor(packageState == null ? 0 : packageState);
    }

    public static String statusGlyph(Integer packageState) {
        // The state is not read, so every state gets the same glyph.
        return glyph(STATUS_GLYPH);
    }

    public static String statusTextKey(Integer packageState) {
        return ResourceKeys.packageStateKey(packageState);
    }
}
