/*
 * Adds the device's current default language to explanation page links. The locale is read at each
 * call, so a language change shows up in the next link built.
 */
package base.app.ui.track;

import android.net.Uri;

import java.util.Locale;

/**
 * Builds the links of the explanation pages: the page in the app's language.
 */
public final class UrlBuilder {
    private UrlBuilder() {
    }

    /**
     * Adds the language as query parameter "lang", keeping any "#anchor".
     * Example: "https://h/p#10" in English gives "https://h/p?lang=en#10".
     */
    public static String build(String url) {
        return Uri.parse(url).buildUpon()
                .appendQueryParameter("lang", Locale.getDefault().getLanguage())
                .build().toString();
    }
}
