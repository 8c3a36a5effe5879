/*
 * A Volley HTTP stack built with NetworkConfig's URL rewriter and default SSL socket factory that
 * logs each finished request's URL with its response status at debug level.
 */
package belmevo.app.fundamental.NetworkCommunication;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.toolbox.HttpResponse;
import com.android.volley.toolbox.HurlStack;

import java.io.IOException;
import java.util.Map;

import common.base.tools.log.AppLogger;

/**
 * 调试版本的 HttpStack：记录每个请求的地址和状态码
 */
public class DebugHurlStack extends HurlStack {
    private static final String TAG = "DebugHurlStack";

    public DebugHurlStack() {
        // Uses the same rewriter and socket factory that NetworkConfig hands out, so this stack
        // routes requests the same way.
        super(NetworkConfig.getUrlRewriter(), NetworkConfig.getSslSocketFactory());
    }

    @Override
    public HttpResponse executeRequest(Request<?> request, Map<String, String> additionalHeaders)
            throws IOException, AuthFailureError {
        HttpResponse response = super.executeRequest(request, additionalHeaders);
        // Logged only when a response came back; if super throws, nothing is logged and the
        // exception propagates. request.getUrl is the URL before rewriting.
        AppLogger.debug(TAG, "%s -> %d", request.getUrl(), response.getStatusCode());
        return response;
    }
}
