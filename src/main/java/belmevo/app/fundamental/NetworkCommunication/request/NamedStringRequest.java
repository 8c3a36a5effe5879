/*
 * A TextRequest fixed to GET, so it keeps TextRequest's charset handling and NetworkRequest's
 * timing and error records.
 */
package belmevo.app.fundamental.NetworkCommunication.request;

import com.android.volley.Response;

/**
 * A GET for text.
 */
public class NamedStringRequest extends TextRequest {
    public NamedStringRequest(String url, String apiName, Response.Listener<String> listener,
                              Response.ErrorListener errorListener) {
        super(Method.GET, url, apiName, listener, errorListener);
    }
}
