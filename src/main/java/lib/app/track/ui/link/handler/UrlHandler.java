/*
 * Reads the comma-separated nums query parameter from an incoming link and, when it is present,
 * navigates with the first number upper-cased.
 */
package lib.app.track.ui.link.handler;

import android.net.Uri;
import android.text.TextUtils;

import belmevo.app.uikit.utils.navigation.NavigationEvent;

/**
 * Routes a link the list page was opened with: a link naming numbers (?nums=) opens the result
 * page of the first.
 */
public class UrlHandler {
    public void handle(String url, NavigationEvent navigator) {
        String nums = Uri.parse(url).getQueryParameter("nums");
        if (!TextUtils.isEmpty(nums)) {
            // For a link ending "?nums=ab12,cd34", this navigates with "AB12". A missing or empty
            // parameter leads to no navigation at all.
            navigator.navigate(10001, nums.split(",")[0].toUpperCase());
        }
    }
}
