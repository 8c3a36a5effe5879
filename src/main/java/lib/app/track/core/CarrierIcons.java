package lib.app.track.core;

import android.graphics.drawable.Drawable;

/**
 * Carrier logos. None are bundled, so there is no logo for any carrier and rows draw their
 * default glyph.
 */
public final class CarrierIcons {
    private CarrierIcons() {
    }

    public static Drawable icon(Integer carrier) {
        return null;
    }
}
