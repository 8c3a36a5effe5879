/*
 * Gives theme attribute ids short constant names, so screens resolve the primary, secondary and
 * on-colour attributes, plus the platform secondary text colour, through one class.
 */
package core.base.ui.res;

import belmevo.app.R;

/**
 * Resource ids the screens read under this name.
 */
public final class AttrResources {
    public static final int color_primary = R.attr.colorPrimary;
    public static final int color_secondary = R.attr.colorSecondary;
    public static final int color_on_primary = R.attr.colorOnPrimary;
    public static final int color_on_secondary = R.attr.colorOnSecondary;
    public static final int text_color_secondary = android.R.attr.textColorSecondary;

    private AttrResources() {
    }
}
