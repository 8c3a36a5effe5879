/*
 * Lets Flutter log an analytics event through the app logger, with the event's values converted
 * into a Bundle of strings.
 */
package belmevo.app.ui.flutter.common.bridge;

import android.os.Bundle;

import common.base.tools.log.AppLogger;

import java.util.Iterator;

import org.json.JSONObject;

import belmevo.app.ui.flutter.common.channel.MessageChannel;

public class FirebaseBridge {

    private static final String TAG = FirebaseBridge.class.getName();

    public FirebaseBridge() {
        registerHandlers();
    }

    private void registerHandlers() {
        // The arguments must be a JSON object with an EVENT_NAME string and an EVENT_VALUE object.
        // Each key of that object is copied into the Bundle using getString. Any parse error is
        // logged and answered with false.
        MessageChannel.register("FIREBASE", "FIREBASE_LOG_EVENT", (param, callback) -> {
            try {
                String eventName = ((JSONObject) param.getArguments()).getString("EVENT_NAME");
                JSONObject eventValuesJsonObject = ((JSONObject) param.getArguments()).getJSONObject("EVENT_VALUE");
                Bundle bundle = new Bundle();
                Iterator<String> keys = eventValuesJsonObject.keys();
                while (keys.hasNext()) {
                    String next = keys.next();
                    bundle.putString(next, eventValuesJsonObject.getString(next));
                }
                AppLogger.logEvent(eventName, bundle);
                callback.reply(null, true);
            } catch (Exception e) {
                AppLogger.errorFormat(TAG, "参数解析异常：%s", e);
                callback.reply(null, false);
            }
        });
    }
}
