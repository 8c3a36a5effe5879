/*
 * Gives the screens names for dimension ids from the app's R class; each constant equals its
 * R.dimen field, and the private constructor prevents instances.
 */
package app.deals.resources;

import belmevo.app.R;

/**
 * Resource ids the screens read under this name.
 */
public final class DimenIds {
    public static final int card_margin = R.dimen.card_margin;
    public static final int margin_8 = R.dimen.margin_8;
    public static final int margin_16 = R.dimen.margin_16;
    public static final int icon_font_size_14 = R.dimen.icon_font_size_14;
    public static final int icon_font_size_24 = R.dimen.icon_font_size_24;
    public static final int icon_font_size_48 = R.dimen.icon_font_size_48;

    private DimenIds() {
    }
}
