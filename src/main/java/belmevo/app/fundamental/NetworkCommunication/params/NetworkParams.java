/*
 * Answers request parameters by key: "did" returns the Settings.Secure ANDROID_ID read through the
 * application context's content resolver, and every other key returns null.
 */
package belmevo.app.fundamental.NetworkCommunication.params;

import android.provider.Settings;

import common.base.tools.context.ApplicationContextProvider;

/**
 * 请求参数：did 为设备号
 */
public final class NetworkParams {
    private NetworkParams() {
    }

    public static String get(String key) {
        if ("did".equals(key)) {
            return Settings.Secure.getString(ApplicationContextProvider.getContext().getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        }
        return null;
    }
}
