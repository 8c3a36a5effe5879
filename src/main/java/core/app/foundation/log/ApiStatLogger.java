/*
 * Logs the outcome of an API call: success at info level with the API name, failure at warn level
 * with the name and the detail.
 */
package core.app.foundation.log;

import common.base.tools.log.AppLogger;

/**
 * 接口调用结果的日志
 */
public final class ApiStatLogger {
    private static final String TAG = "ApiStat";

    private ApiStatLogger() {
    }

    public static void logApiResult(String api, boolean ok, String detail) {
        if (ok) {
            AppLogger.info(TAG, "%s 成功", api);
        } else {
            AppLogger.warn(TAG, "%s 失败：%s", api, detail);
        }
    }
}
