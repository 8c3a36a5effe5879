/*
 * Holds the one text key for the terms of service; the private constructor keeps the class from
 * being instantiated.
 */
package core.lib.text.strings;

import common.base.locale.text.TextKey;

/**
 * Texts of the AgreementStrings table (assets/strings/en.properties).
 */
public final class AgreementStrings {
    public static final TextKey termsOfService = new TextKey("AgreementStrings.termsOfService");

    private AgreementStrings() {
    }
}
