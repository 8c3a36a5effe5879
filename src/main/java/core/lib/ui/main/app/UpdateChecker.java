/*
 * Sends one GET for a JSON document, reads its versionName and shows a toast. The toast carries
 * the new-version text when that name is newer than the running version, the latest-version text
 * otherwise, or the common network error if the request fails. isNewer makes the comparison, with
 * part turning each dotted piece into a number.
 */
package core.lib.ui.main.app;

import com.android.volley.Request;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import base.common.res.text.CommonStrings;
import belmevo.app.application.YQApplication;
import belmevo.app.fundamental.NetworkCommunication.request.TextRequest;
import belmevo.app.uikit.utils.ToastUtils;
import common.base.tools.context.ApplicationContextProvider;
import core.lib.text.strings.UpdateStrings;

/**
 * Asks the config host for the newest version of the app and tells the user whether it is newer
 * than the one running.
 */
public class UpdateChecker {
    private static final String URL = "https://www.config-host.example/v5r/appres/android/app_version.json";

    public void check() {
        YQApplication.getInstance().getComponent().getNetworkManager().addRequest(new TextRequest(Request.Method.GET, URL,
                "检查更新", response -> {
            // The answer must be a JSON object with a string versionName; otherwise Gson throws
            // while the response is handled.
            JsonObject answer = JsonParser.parseString(response).getAsJsonObject();
            String latest = answer.get("versionName").getAsString();
            ToastUtils.show(isNewer(latest, ApplicationContextProvider.getVersionName())
                    ? UpdateStrings.newVersion.format(latest) : UpdateStrings.latestVersion.get());
        }, error -> ToastUtils.show(CommonStrings.networkError.get())));
    }

    /**
     * Compares dotted versions part by part as numbers ("1.10" is newer than "1.9").
     */
    static boolean isNewer(String latest, String current) {
        String[] a = latest.split("\\."), b = current.split("\\.");
        // Runs to the longer of the two lengths, with a missing part counting as 0: "2.0" against
        // "2" compares 2 with 2, then 0 with 0, and returns false.
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            // The first differing part decides: "1.10" against "1.9" compares 1 with 1, then 10
            // with 9, so it returns true.
            if (part(a, i) != part(b, i)) return part(a, i) > part(b, i);
        }
        return false;
    }

    private static int part(String[] parts, int i) {
        // An empty part, as in "1..2", reads as 0. A part that is not a decimal integer makes
        // Integer.parseInt throw NumberFormatException.
        return i < parts.length && !parts[i].isEmpty() ? Integer.parseInt(parts[i]) : 0;
    }
}
