/*
 * Holds the lookup key for the sync status text; the private constructor keeps the class from
 * being instantiated.
 */
package lib.app.text.res;

import common.base.locale.text.TextKey;

/**
 * Texts of the TextResources table (assets/strings/en.properties).
 */
public final class TextResources {
    public static final TextKey syncStatusText = new TextKey("TextResources.syncStatusText");

    private TextResources() {
    }
}
