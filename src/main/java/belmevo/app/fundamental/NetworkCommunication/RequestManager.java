/*
 * A request manager whose queue BaseRequestManager sets up under the name "volley"; addRequest
 * tags each request with the inherited TAG before queueing it.
 */
package belmevo.app.fundamental.NetworkCommunication;

import android.content.Context;

import com.android.volley.Request;

import belmevo.app.backend.common.network.BaseRequestManager;

/**
 * 应用的请求队列，放在缓存目录 volley 下
 */
public class RequestManager extends BaseRequestManager {
    public RequestManager(Context context, NetworkCommunicator networkCommunicator) {
        super("volley", context, networkCommunicator);
    }

    public void addRequest(Request<?> request) {
        // With one tag on every request added here, Volley's cancelAll(TAG) cancels them together.
        request.setTag(TAG);
        requestQueue.add(request);
    }
}
