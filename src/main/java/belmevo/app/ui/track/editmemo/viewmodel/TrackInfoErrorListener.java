/*
 * Forwards a Volley error from the info request straight to the loader's deliverError.
 */
package belmevo.app.ui.track.editmemo.viewmodel;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class TrackInfoErrorListener implements Response.ErrorListener {
    final MemoTrackInfoLoader loader;

    TrackInfoErrorListener(MemoTrackInfoLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        loader.deliverError(error);
    }
}
