/*
 * Polls a fixed URL for the md5 of the current config files and notifies listeners when it
 * changes. check() sends a GET through RequestManager, parses the answer with Gson and compares it
 * with latestVersion. latestVersion is the only state kept between checks.
 */
package belmevo.app.commonbusinesslayer.VersionControl;

import android.text.TextUtils;

import com.android.volley.Request;
import com.google.gson.Gson;

import java.util.LinkedHashSet;
import java.util.Set;

import belmevo.app.fundamental.NetworkCommunication.RequestManager;
import belmevo.app.fundamental.NetworkCommunication.request.TextRequest;
import common.base.tools.log.AppLogger;

/**
 * The version of the app's remote config files. check() asks the config host for it; when it
 * differs from the one known, the listeners run (each fetches its file again with the new md5).
 */
public class VersionController {
    private static final String URL = "https://www.config-host.example/v5r/appres/android/version.json";

    private final RequestManager requestManager;
    // Run in the order added.
    private final Set<Runnable> listeners = new LinkedHashSet<>();
    /**
     * Replaced only by an answer whose md5 is non-empty and differs from this one.
     */
    private VersionInfo latestVersion;

    public VersionController(RequestManager requestManager) {
        this.requestManager = requestManager;
    }

    public void addListener(Runnable listener) {
        listeners.add(listener);
    }

    /**
     * Null until a check has answered.
     */
    public VersionInfo getLatestVersion() {
        return latestVersion;
    }

    public void check() {
        requestManager.addRequest(new TextRequest(Request.Method.GET, URL, "读取配置版本", response -> {
            VersionInfo version = new Gson().fromJson(response, VersionInfo.class);
            // The first non-empty md5 always runs the listeners, since latestVersion is still
            // null; a repeated md5 runs nothing.
            if (version == null || TextUtils.isEmpty(version.getMd5())
                    || (latestVersion != null && version.getMd5().equals(latestVersion.getMd5()))) {
                return;
            }
            // Set before the listeners run, so a listener that calls getLatestVersion() sees the
            // new md5.
            latestVersion = version;
            for (Runnable listener : listeners) {
                listener.run();
            }
        }, error -> AppLogger.error("VersionController", "读取配置版本失败：%s", error)));
    }
}
