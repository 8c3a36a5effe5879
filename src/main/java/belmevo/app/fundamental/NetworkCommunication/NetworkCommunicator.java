/*
 * Holds the single app-wide Volley request queue and fans its request-finished callback out to any
 * number of listeners. setupRequestQueue stores the queue and registers this object on it; until
 * it runs, getRequestQueue returns null. Each finished request then reaches onRequestFinished,
 * which passes it to every listener in turn.
 */
package belmevo.app.fundamental.NetworkCommunication;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 网络请求队列与请求结束的监听：整个应用一个
 */
public class NetworkCommunicator implements RequestQueue.RequestFinishedListener {
    /**
     * Created lazily under the class lock in getInstance.
     */
    private static NetworkCommunicator instance;
    // A copy-on-write list, so a listener may remove itself while the others are told.
    private final List<RequestQueue.RequestFinishedListener> listeners = new CopyOnWriteArrayList<>();
    private RequestQueue requestQueue;

    public static synchronized NetworkCommunicator getInstance() {
        if (instance == null) {
            instance = new NetworkCommunicator();
        }
        return instance;
    }

    public void setupRequestQueue(RequestQueue requestQueue) {
        this.requestQueue = requestQueue;
        // Calling this again with another queue registers on that queue too; the earlier queue
        // keeps this listener.
        requestQueue.addRequestFinishedListener(this);
    }

    public RequestQueue getRequestQueue() {
        return requestQueue;
    }

    public void addRequestFinishedListener(RequestQueue.RequestFinishedListener listener) {
        listeners.add(listener);
    }

    public void removeRequestFinishedListener(RequestQueue.RequestFinishedListener listener) {
        listeners.remove(listener);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onRequestFinished(Request request) {
        // Listeners hear each request in the order they were added.
        for (RequestQueue.RequestFinishedListener listener : listeners) {
            listener.onRequestFinished(request);
        }
    }
}
