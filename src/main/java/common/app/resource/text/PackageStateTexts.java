/*
 * Exposes one key for package state names. keys() delegates to that key and is an instance method,
 * so callers need a PackageStateTexts object to call it.
 */
package common.app.resource.text;

import java.util.List;

import common.base.locale.text.TextKey;

/**
 * Texts of the PackageStateTexts table (assets/strings/en.properties).
 */
public final class PackageStateTexts {
    public static final TextKey NAME = new TextKey("PackageStateTexts.NAME");

    /**
     * The package states this table has names for, in the file's order.
     */
    public List<String> keys() {
        return NAME.keys();
    }
}
