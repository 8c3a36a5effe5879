/*
 * A Volley POST that sends a language and a list of texts as JSON, then parses the answer into a
 * map from each text to its translation. The body is built once, in the constructor. The parsed
 * map goes to the caller's listener and any failure goes to the error listener.
 */
package belmevo.app.commonbusinesslayer.Translate.core;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import belmevo.app.fundamental.NetworkCommunication.request.NetworkRequest;

/**
 * 翻译请求：POST {"lang":..,"texts":[..]}，服务器返回 原文 -&gt; 译文 的对象。
 */
public class TranslateRequest extends NetworkRequest<Map<String, String>> {
    private final Response.Listener<Map<String, String>> listener;
    private final byte[] body;

    public TranslateRequest(TranslateConfiguration config, String language, Collection<String> texts,
                            Response.Listener<Map<String, String>> listener, Response.ErrorListener errorListener) {
        super(Method.POST, config.getTranslateUrl(), "Translate", errorListener);
        this.listener = listener;
        Map<String, Object> param = new HashMap<>();
        param.put("lang", language);
        param.put("texts", texts);
        // Encoded once as UTF-8, to match the charset that getBodyContentType() declares, and
        // returned unchanged by every getBody() call.
        body = new Gson().toJson(param).getBytes(StandardCharsets.UTF_8);
        setShouldCache(false);
        // Zero retries and zero backoff mean a single attempt that fails after the configured
        // timeout.
        setRetryPolicy(new DefaultRetryPolicy(config.getRequestTimeout(), 0, 0));
    }

    @Override
    public byte[] getBody() {
        return body;
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

    @Override
    protected Response<Map<String, String>> parseNetworkResponse(NetworkResponse response) {
        super.parseNetworkResponse(response);
        try {
            Map<String, String> translations = new Gson().fromJson(new String(response.data, StandardCharsets.UTF_8),
                    new TypeToken<Map<String, String>>() {
                    }.getType());
            // Gson gives null for an empty body. Both that case and malformed JSON become a
            // ParseError, so the caller sees one error path.
            if (translations == null) {
                return Response.error(new ParseError(response));
            }
            return Response.success(translations, HttpHeaderParser.parseCacheHeaders(response));
        } catch (RuntimeException e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(Map<String, String> response) {
        listener.onResponse(response);
    }
}
