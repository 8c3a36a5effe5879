/*
 * A Volley ImageRequest taking an extra apiName argument that is neither passed on nor stored;
 * unlike NetworkRequest subclasses it records no timing or error.
 */
package belmevo.app.fundamental.NetworkCommunication.request;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.android.volley.Response;
import com.android.volley.toolbox.ImageRequest;

/**
 * Volley's image request; the name labels it for the caller only.
 */
public class NamedImageRequest extends ImageRequest {
    public NamedImageRequest(String url, String apiName, Response.Listener<Bitmap> listener, int maxWidth,
                             int maxHeight, ImageView.ScaleType scaleType, Bitmap.Config decodeConfig,
                             Response.ErrorListener errorListener) {
        // Volley decodes the bitmap with decodeConfig and scales it to fit maxWidth and maxHeight
        // under scaleType; passing 0 for both keeps the decoded size.
        super(url, listener, maxWidth, maxHeight, scaleType, decodeConfig, errorListener);
    }
}
