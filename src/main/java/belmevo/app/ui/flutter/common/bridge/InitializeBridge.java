/*
 * Answers Flutter's startup info request with the JVM proxy host and port and with a fixed build
 * number and app version.
 */
package belmevo.app.ui.flutter.common.bridge;

import common.base.tools.log.AppLogger;

import java.util.HashMap;
import java.util.Map;

import belmevo.app.ui.flutter.common.channel.MessageChannel;

public class InitializeBridge {

    private static final String TAG = InitializeBridge.class.getName();

    public InitializeBridge() {
        registerHandlers();
    }

    private void registerHandlers() {
        MessageChannel.register("INITIALIZE_MODULE", "GET_INITIALIZE_INFO", (param, callback) -> {
            try {
                Map<String, String> map = new HashMap<>();
                // These system properties are null when no proxy is set, so the map can carry null
                // values.
                map.put("HTTP_HOST", System.getProperty("http.proxyHost"));
                map.put("HTTP_PORT", System.getProperty("http.proxyPort"));
                // The build number is always "1" and the version "1.0", whatever the installed
                // build.
                map.put("BUILD_NUM", String.valueOf(1));
                map.put("APP_VERSION", "1.0");
                callback.reply(map, true);
            } catch (Exception e) {
                AppLogger.errorFormat(TAG, "获取网络代理信息失败：%s", e);
                callback.reply(null, false);
            }
        });
    }
}
