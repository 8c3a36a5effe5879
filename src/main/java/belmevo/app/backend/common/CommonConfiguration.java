/*
 * Holds the common user-API settings registered under the module name CommonConfiguration: base
 * URL plus path, request timeout and retry count. The constructor sets fixed defaults and builds a
 * country lookup request from the combined URL.
 */
package belmevo.app.backend.common;

import common.base.tools.log.AppLogger;

import belmevo.app.backend.common.network.request.RequestDescriptor;
import belmevo.app.fundamental.configuration.ModuleConfiguration;
import belmevo.app.fundamental.configuration.ModuleName;
import belmevo.app.fundamental.configuration.PropertyName;

@ModuleName("CommonConfiguration")
public class CommonConfiguration extends ModuleConfiguration implements CommonApi {

    @PropertyName("commonPath")
    private String commonPath;
    @PropertyName("requestTimeout")
    private int requestTimeout;
    @PropertyName("requestRetryCount")
    private int requestRetryCount;
    @Override
    public int getRequestTimeout() {
        return requestTimeout;
    }

    public String getCommonUrl()
    {
        // Concatenates with no separator, so commonPath must begin with a slash, as the default
        // /userapi does.
        return baseUrl+commonPath;
    }

    private RequestDescriptor countryRequest;
    private String baseUrl;
    public CommonConfiguration() {
        AppLogger.init();
        this.baseUrl = "https://user.service.example";
        commonPath = "/userapi";

        // Built after baseUrl and commonPath are set, so it holds the URL string as it was at
        // construction.
        countryRequest = new RequestDescriptor(getCommonUrl(), "GetCountryByIp","a1.0") ;
        // 2*60*1000 evaluates to 120000.
        requestTimeout=2*60*1000;
        requestRetryCount=1;
    }


}
