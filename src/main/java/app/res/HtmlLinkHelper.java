/*
 * Adds web and e-mail links to a spannable text, but only when it has none of its own.
 */
package app.res;

import android.content.Context;
import android.text.Spannable;
import android.text.style.URLSpan;
import android.text.util.Linkify;

/**
 * Makes the web addresses and e-mail addresses of a help text links, unless it has its own.
 */
public final class HtmlLinkHelper {
    private HtmlLinkHelper() {
    }

    public static void addLinks(Context context, Spannable text) {
        // Any existing URLSpan skips linkifying, because Linkify.addLinks would remove those
        // spans.
        if (text.getSpans(0, text.length(), URLSpan.class).length == 0) {
            Linkify.addLinks(text, Linkify.WEB_URLS | Linkify.EMAIL_ADDRESSES);
        }
    }
}
