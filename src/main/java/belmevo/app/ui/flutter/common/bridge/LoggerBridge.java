/*
 * Lets Flutter write to the app logger under the LOGGER module through three methods, each reading
 * a TAG and a MESSAGE from a JSON object. Every handler replies true after logging, or logs its
 * own parse error and replies false.
 */
package belmevo.app.ui.flutter.common.bridge;

import common.base.tools.log.AppLogger;

import org.json.JSONObject;

import belmevo.app.ui.flutter.common.channel.MessageChannel;

public class LoggerBridge {

    private static final String TAG = LoggerBridge.class.getName();

    public LoggerBridge() {
        registerHandlers();
    }

    private void registerHandlers() {
        // LOG passes the message as a format with an empty argument list.
        MessageChannel.register("LOGGER", "LOG", (param, callback) -> {
            try {
                JSONObject jsonObject = (JSONObject) param.getArguments();
                String tag = jsonObject.getString("TAG");
                String message = jsonObject.getString("MESSAGE");
                AppLogger.debug(tag, message, new Object[0]);
                callback.reply(null, true);
            } catch (Exception e) {
                AppLogger.errorFormat(TAG, "参数解析异常:%s", e);
                callback.reply(null, false);
            }
        });

        // LOG_DEBUG passes the message as a single value to debugValues rather than as a format
        // string.
        MessageChannel.register("LOGGER", "LOG_DEBUG", (param, callback) -> {
            try {
                JSONObject jsonObject = (JSONObject) param.getArguments();
                String tag = jsonObject.getString("TAG");
                String message = jsonObject.getString("MESSAGE");
                AppLogger.debugValues(tag, new Object[]{message});
                callback.reply(null, true);
            } catch (Exception e) {
                AppLogger.errorFormat(TAG, "参数解析异常:%s", e);
                callback.reply(null, false);
            }
        });

        // LOG_ERROR writes the message at error level under the tag that Flutter supplied.
        MessageChannel.register("LOGGER", "LOG_ERROR", (param, callback) -> {
            try {
                JSONObject jsonObject = (JSONObject) param.getArguments();
                String tag = jsonObject.getString("TAG");
                String message = jsonObject.getString("MESSAGE");
                AppLogger.error(tag, message);
                callback.reply(null, true);
            } catch (Exception e) {
                AppLogger.errorFormat(TAG, "参数解析异常:%s", e);
                callback.reply(null, false);
            }
        });
    }
}
