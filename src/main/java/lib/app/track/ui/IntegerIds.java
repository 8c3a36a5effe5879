/*
 * Re-exports the integer resource id for the parcel list's grid span count; it holds the id, not
 * the count.
 */
package lib.app.track.ui;

import belmevo.app.R;

/**
 * Resource ids the screens read under this name.
 */
public final class IntegerIds {
    public static final int track_no_main_item_span_count = R.integer.track_no_main_item_span_count;

    private IntegerIds() {
    }
}
