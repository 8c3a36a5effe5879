/*
 * Holds the captcha request settings and builds the two GET URLs that one captcha round uses. The
 * first fetches the image and the second checks the typed answer. Both URLs carry the same token
 * string in the "t" parameter, so the answer can be matched to the image it belongs to.
 */
package belmevo.app.commonbusinesslayer.captcha;

import android.net.Uri;

import belmevo.app.fundamental.configuration.ModuleConfiguration;
import belmevo.app.fundamental.configuration.ModuleName;
import belmevo.app.fundamental.configuration.PropertyName;

@ModuleName("CaptchaVerificationConfiguration")
public class CaptchaConfiguration extends ModuleConfiguration {
    @PropertyName("requestTimeout")
    private int requestTimeout = 150000;
    @PropertyName("requestRetryCount")
    private int requestRetryCount = 1;

    private String host = "https://www.shipments.example";
    private String path = "/v5r/f/firewallcaptchahandler.ashx";


    public int getRequestTimeout() {
        return requestTimeout;
    }

    public int getRequestRetryCount() {
        return requestRetryCount;
    }

    public String buildImageUrl(String randomString) {
        StringBuilder url = new StringBuilder();
        url.append(host).append(path);
        url.append("?get=image");
        url.append("&t=");
        url.append(randomString);
        return url.toString();
    }

    public String buildValidateUrl(String captcha, String randomString) {
        StringBuilder url = new StringBuilder();
        url.append(host).append(path);
        url.append("?").append("get=validationresult");
        // Only the typed captcha is URL-encoded; the token is appended as it is, which works for
        // the UUID string the controller passes.
        url.append("&i=").append(Uri.encode(captcha));
        url.append("&t=").append(randomString);
        return url.toString();
    }
}
