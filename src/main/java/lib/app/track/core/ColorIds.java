/*
 * Re-exports a fixed set of colour resource ids under the same names, so screens read them from
 * here instead of from R. The values are the R ids themselves, not resolved colours.
 */
package lib.app.track.core;

import belmevo.app.R;

/**
 * Resource ids the screens read under this name.
 */
public final class ColorIds {
    public static final int color_surface_1dp = R.color.color_surface_1dp;
    public static final int gray_200 = R.color.gray_200;
    public static final int gray_600 = R.color.gray_600;
    public static final int white_transparent_100 = R.color.white_transparent_100;
    public static final int status_bar_light_color = R.color.status_bar_light_color;
    public static final int material_tap_target_prompt_color = R.color.material_tap_target_prompt_color;

    private ColorIds() {
    }
}
