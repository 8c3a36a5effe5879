/*
 * Aliases four dimension ids, button_insert_left_right, margin_8, margin_16 and margin_20, as
 * constants for screens to resolve.
 */
package core.base.ui.res;

import belmevo.app.R;

/**
 * Resource ids the screens read under this name.
 */
public final class DimenResources {
    public static final int button_insert_left_right = R.dimen.button_insert_left_right;
    public static final int margin_8 = R.dimen.margin_8;
    public static final int margin_16 = R.dimen.margin_16;
    public static final int margin_20 = R.dimen.margin_20;

    private DimenResources() {
    }
}
