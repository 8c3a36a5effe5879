/*
 * Builds a POST RequestBody from a RequestDescriptor: the URL joins the descriptor's url and
 * apiName with a slash, and the parameter is serialized by Gson into UTF-8 bytes.
 */
package belmevo.app.backend.common.network.api;

import com.android.volley.Request;
import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import belmevo.app.backend.common.network.request.RequestDescriptor;

/**
 * A JSON POST of one API: to &lt;url&gt;/&lt;apiName&gt;, its version in the header "version",
 * the parameter object as the body.
 */
public class JsonRequestBody extends RequestBody {
    /**
     * getHeaders hands out this same mutable map, so a caller's changes to it reach the request.
     */
    private final Map<String, String> headers = new HashMap<>();

    public JsonRequestBody(RequestDescriptor descriptor, Object param) {
        // For example, url "u" with apiName "GetPlans" gives "u/GetPlans". A null param leaves the
        // body null instead of the JSON text null.
        super(Request.Method.POST, descriptor.getUrl() + "/" + descriptor.getApiName(), descriptor.getApiName(),
                param == null ? null : new Gson().toJson(param).getBytes(StandardCharsets.UTF_8));
        headers.put("version", descriptor.getVersion());
    }

    public String getContentType() {
        return "application/json; charset=utf-8";
    }

    public Map<String, String> getHeaders() {
        return headers;
    }
}
