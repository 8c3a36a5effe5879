/*
 * Settings for the translation service: a request timeout in milliseconds, 60000 by default, and a
 * fixed host and path that getTranslateUrl() joins into the URL TranslateRequest posts to.
 */
package belmevo.app.commonbusinesslayer.Translate.core;

import belmevo.app.fundamental.configuration.ModuleConfiguration;
import belmevo.app.fundamental.configuration.ModuleName;
import belmevo.app.fundamental.configuration.PropertyName;

/**
 * 翻译服务的设置：地址和超时
 */
@ModuleName("TranslateConfiguration")
public class TranslateConfiguration extends ModuleConfiguration {
    @PropertyName("requestTimeout")
    private int requestTimeout = 60000;

    private String host = "https://translate.shipments.example";
    private String path = "/v5r/translate/restapi";

    public int getRequestTimeout() {
        return requestTimeout;
    }

    public String getTranslateUrl() {
        return host + path;
    }
}
