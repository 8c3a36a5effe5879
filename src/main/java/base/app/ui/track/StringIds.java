/*
 * Exposes the string resource ids of the two status page URLs as constants of this package.
 */
package base.app.ui.track;

import belmevo.app.R;

/**
 * Resource ids the screens read under this name.
 */
public final class StringIds {
    public static final int package_status_url = R.string.package_status_url;
    public static final int tracking_status_url = R.string.tracking_status_url;

    private StringIds() {
    }
}
