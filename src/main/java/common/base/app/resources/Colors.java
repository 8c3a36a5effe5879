/*
 * Re-exports four colour resource ids from the app's R class as constants, so screens can refer to
 * them through this class.
 */
package common.base.app.resources;

import belmevo.app.R;

/**
 * Resource ids the screens read under this name.
 */
public final class Colors {
    public static final int color_primary_dark = R.color.color_primary_dark;
    public static final int color_surface_1dp = R.color.color_surface_1dp;
    public static final int gray_200 = R.color.gray_200;
    public static final int red_600 = R.color.red_600;

    private Colors() {
    }
}
