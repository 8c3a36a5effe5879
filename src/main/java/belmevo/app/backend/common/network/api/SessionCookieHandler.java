/*
 * Keeps cookies from responses and replays them on requests as one Cookie header, stored as a
 * single string in CookiePreferences. put rebuilds a name-to-value map from the stored
 * "name=value; name=value" string, applies each Set-Cookie value, and writes the string back only
 * if some cookie was seen. get returns that string unchanged for any URI, and a logout event
 * clears it.
 */
package belmevo.app.backend.common.network.api;

import android.text.TextUtils;

import java.net.CookieHandler;
import java.net.HttpCookie;
import java.net.URI;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.core.business.account.NetworkEvent;

/**
 * The app's cookie handler (HttpURLConnection asks the default one): keeps the cookies the
 * servers set (the user service's session) in CookiePreferences, sends them with every request
 * and forgets them at logout.
 */
public class SessionCookieHandler extends CookieHandler {
    private final CookiePreferences store;

    public SessionCookieHandler(CookiePreferences store) {
        this.store = store;
    }

    @Override
    public Map<String, List<String>> get(URI uri, Map<String, List<String>> requestHeaders) {
        String cookies = store.getCookies();
        // The stored string has no domain or path, so the same header goes to every URI. With
        // nothing stored, get returns an empty map and no Cookie header is added.
        return TextUtils.isEmpty(cookies) ? Collections.<String, List<String>>emptyMap()
                : Collections.singletonMap("Cookie", Collections.singletonList(cookies));
    }

    @Override
    public synchronized void put(URI uri, Map<String, List<String>> responseHeaders) {
        // LinkedHashMap keeps first-seen order, so an updated cookie stays in place and new names
        // are appended at the end.
        Map<String, String> cookies = new LinkedHashMap<>();
        String stored = store.getCookies();
        if (!TextUtils.isEmpty(stored)) {
            for (String cookie : stored.split("; ")) {
                // The split limit of 2 keeps a value that contains "=" whole; for example, "a=b=c"
                // gives name "a" and value "b=c".
                String[] pair = cookie.split("=", 2);
                cookies.put(pair[0], pair[1]);
            }
        }
        boolean changed = false;
        for (Map.Entry<String, List<String>> header : responseHeaders.entrySet()) {
            if (!"Set-Cookie".equalsIgnoreCase(header.getKey())) continue;
            for (String value : header.getValue()) {
                for (HttpCookie cookie : HttpCookie.parse(value)) {
                    // A Max-Age of 0 means the server deletes the cookie, so it is removed instead
                    // of stored.
                    if (cookie.getMaxAge() == 0) {
                        cookies.remove(cookie.getName());
                    } else {
                        cookies.put(cookie.getName(), cookie.getValue());
                    }
                    changed = true;
                }
            }
        }
        // A response with no Set-Cookie leaves the store untouched, so no write happens.
        if (!changed) return;
        StringBuilder header = new StringBuilder();
        for (Map.Entry<String, String> cookie : cookies.entrySet()) {
            if (header.length() > 0) header.append("; ");
            header.append(cookie.getKey()).append('=').append(cookie.getValue());
        }
        // When every cookie has been removed, the store gets null, which get treats as no cookies.
        store.setCookies(header.length() == 0 ? null : header.toString());
    }

    /**
     * The login state's change: nobody logged in ends the session.
     */
    public void onEventMainThread(NetworkEvent event) {
        // Any other status leaves the stored cookies as they are.
        if (event.getStatus() == -1) {
            store.setCookies(null);
        }
    }
}
