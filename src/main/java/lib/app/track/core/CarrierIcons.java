/*
 * Loads a carrier's logo from the app's assets by carrier id, and returns null when the asset
 * cannot be opened or read.
 */
package lib.app.track.core;

import android.graphics.drawable.Drawable;

import java.io.IOException;
import java.io.InputStream;

import common.base.tools.context.ApplicationContextProvider;

/**
 * The carriers' logos, assets/CarrierIcons/<carrier id>.png.
 */
public final class CarrierIcons {
    private CarrierIcons() {
    }

    /**
     * The carrier's logo, or null when it has none.
     */
    public static Drawable icon(Integer carrier) {
        // The id is joined into the path as text, so a null carrier looks for
        // "CarrierIcons/null.png". Any IOException lands in the catch, and try-with-resources
        // closes the stream after the drawable is built.
        try (InputStream in = ApplicationContextProvider.getContext().getAssets().open("CarrierIcons/" + carrier + ".png")) {
            return Drawable.createFromStream(in, null);
        } catch (IOException e) {
            return null;
        }
    }
}
