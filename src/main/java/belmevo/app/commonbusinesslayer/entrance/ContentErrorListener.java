/*
 * Volley error callback for remote config requests. It holds the owning control but does nothing
 * on error, so the previously cached text stays in place.
 */
package belmevo.app.commonbusinesslayer.entrance;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ContentErrorListener implements Response.ErrorListener {
    final RemoteConfigControl control;

    ContentErrorListener(RemoteConfigControl control) {
        this.control = control;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
