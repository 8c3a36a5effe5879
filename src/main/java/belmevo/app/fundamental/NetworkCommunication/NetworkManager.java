/*
 * A RequestManager that also exposes its request queue and adds or removes finished-request
 * listeners on the NetworkCommunicator it was built with, so listeners hear every request that
 * communicator reports.
 */
package belmevo.app.fundamental.NetworkCommunication;

import android.content.Context;

import com.android.volley.RequestQueue;

/**
 * The request manager together with the communicator's finished-request listeners.
 */
public class NetworkManager extends RequestManager {
    private final NetworkCommunicator networkCommunicator;

    public NetworkManager(Context context, NetworkCommunicator networkCommunicator) {
        super(context, networkCommunicator);
        this.networkCommunicator = networkCommunicator;
    }

    public RequestQueue getRequestQueue() {
        // requestQueue is the field inherited through RequestManager from BaseRequestManager.
        return requestQueue;
    }

    public void addRequestFinishedListener(RequestQueue.RequestFinishedListener listener) {
        networkCommunicator.addRequestFinishedListener(listener);
    }

    public void removeRequestFinishedListener(RequestQueue.RequestFinishedListener listener) {
        networkCommunicator.removeRequestFinishedListener(listener);
    }
}
