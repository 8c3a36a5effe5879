/*
 * Wraps the Volley request currently in flight, giving a screen a handle to it while it loads.
 */
package belmevo.app.backend.common.net.status;

import com.android.volley.Request;

/**
 * A request in flight; screens hold one while they load and null once it has ended.
 */
public class RequestStatus {
    public final Request<?> request;

    public RequestStatus(Request<?> request) {
        this.request = request;
    }
}
