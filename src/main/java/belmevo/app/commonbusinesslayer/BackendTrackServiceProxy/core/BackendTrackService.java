/*
 * Holds the settings that TrackResultRequest reads when it builds and sends a tracking query: a
 * timeout in milliseconds and a retry count, 60000 and 1 by default, and a fixed host and path
 * that getTrackUrl() joins.
 */
package belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core;

import belmevo.app.fundamental.configuration.ModuleConfiguration;
import belmevo.app.fundamental.configuration.ModuleName;
import belmevo.app.fundamental.configuration.PropertyName;

/**
 * 查询服务的设置：地址和超时
 */
@ModuleName("BackendTrackService")
public class BackendTrackService extends ModuleConfiguration {
    @PropertyName("requestTimeout")
    private int requestTimeout = 60000;
    @PropertyName("requestRetryCount")
    private int requestRetryCount = 1;

    private String host = "https://www.shipments.example";
    private String path = "/v5r/track/restapi";

    public int getRequestTimeout() {
        return requestTimeout;
    }

    public int getRequestRetryCount() {
        return requestRetryCount;
    }

    public String getTrackUrl() {
        return host + path;
    }
}
