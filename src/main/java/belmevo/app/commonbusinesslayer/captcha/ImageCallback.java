package belmevo.app.commonbusinesslayer.captcha;

import android.graphics.Bitmap;

/**
 * Receives the captcha bitmap, or null when fetching it failed.
 */
public interface ImageCallback {
    void onImageLoaded(Bitmap bitmap);
}
