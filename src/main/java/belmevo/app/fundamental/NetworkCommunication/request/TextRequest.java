/*
 * A Volley request that decodes the response body into a String and hands it to a listener.
 * parseNetworkResponse runs on Volley's worker thread, and deliverResponse runs later on Volley's
 * delivery thread.
 */
package belmevo.app.fundamental.NetworkCommunication.request;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;

/**
 * 返回文本的请求
 */
public class TextRequest extends NetworkRequest<String> {
    private final Response.Listener<String> listener;

    public TextRequest(int method, String url, String apiName, Response.Listener<String> listener,
                       Response.ErrorListener errorListener) {
        super(method, url, apiName, errorListener);
        this.listener = listener;
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        // Called first so the timing and connection flag are recorded before the text is built.
        super.parseNetworkResponse(response);
        String text;
        try {
            // The charset comes from the Content-Type header, or UTF-8 when the header names none.
            text = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            // An unknown charset name falls back to the platform's default charset.
            text = new String(response.data);
        }
        // The cache entry built from the response headers lets the queue's cache serve this text
        // to a later identical request.
        return Response.success(text, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(String response) {
        listener.onResponse(response);
    }
}
