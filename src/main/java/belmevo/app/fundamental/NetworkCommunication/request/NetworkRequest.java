/*
 * A base Volley request that carries an API name and records, from Volley's own hooks, the network
 * time, whether the server answered, and the error delivered. A subclass's parseNetworkResponse
 * calls super first so the timing and connection flag are set, then builds its own response. The
 * fields are volatile because Volley parses on its worker thread while callers read them from
 * another thread.
 */
package belmevo.app.fundamental.NetworkCommunication.request;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.HashMap;
import java.util.Map;

/**
 * 带接口名的请求，记下网络耗时、是否连上服务器和错误
 */
public abstract class NetworkRequest<T> extends Request<T> {
    private final String apiName;
    /**
     * Taken from NetworkResponse.networkTimeMs on success or VolleyError.getNetworkTimeMs on
     * failure.
     */
    private volatile long networkTimeConsuming;
    private volatile boolean networkConnectSucceed;
    /**
     * Set only by deliverError, so it stays null for a request that succeeded.
     */
    private volatile Exception error;

    public NetworkRequest(int method, String url, String apiName, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.apiName = apiName;
    }

    public String getApiName() {
        return apiName;
    }

    public Exception getError() {
        return error;
    }

    public long getNetworkTimeConsuming() {
        return networkTimeConsuming;
    }

    /**
     * True once the server has answered, whatever the status.
     */
    public boolean isNetworkConnectSucceed() {
        return networkConnectSucceed;
    }

    @Override
    public Map<String, String> getHeaders() {
        // Sends no extra headers; each call returns a new empty map.
        return new HashMap<>();
    }

    /**
     * Subclasses call this first and then parse the data.
     */
    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        networkTimeConsuming = response.networkTimeMs;
        networkConnectSucceed = true;
        return null;
    }

    @Override
    protected VolleyError parseNetworkError(VolleyError volleyError) {
        networkTimeConsuming = volleyError.getNetworkTimeMs();
        // An error that carries a response, such as an HTTP 500, still counts as connected; a
        // timeout or a failed connection has none and gives false.
        networkConnectSucceed = volleyError.networkResponse != null;
        return volleyError;
    }

    @Override
    public void deliverError(VolleyError error) {
        // Stored before super delivers, so the error listener can already read getError.
        this.error = error;
        super.deliverError(error);
    }
}
