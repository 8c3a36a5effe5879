/*
 * Exposes two drawable resource ids of the app's R class as constants of this package.
 */
package base.app.module.track;

import belmevo.app.R;

/**
 * Resource ids the screens read under this name.
 */
public final class DrawableIds {
    public static final int ic_clear_black_24dp = R.drawable.ic_clear_black_24dp;
    public static final int translate_icon = R.drawable.translate_icon;

    private DrawableIds() {
    }
}
