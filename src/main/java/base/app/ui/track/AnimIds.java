/*
 * Exposes four animation resource ids of the app's R class, for fade and slide transitions, as
 * constants of this package.
 */
package base.app.ui.track;

import belmevo.app.R;

/**
 * Resource ids the screens read under this name.
 */
public final class AnimIds {
    public static final int fade_in = R.anim.fade_in;
    public static final int fade_out = R.anim.fade_out;
    public static final int slide_in_right = R.anim.slide_in_right;
    public static final int slide_out_left = R.anim.slide_out_left;

    private AnimIds() {
    }
}
