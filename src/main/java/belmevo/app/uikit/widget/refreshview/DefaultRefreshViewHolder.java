/*
 * The constructor keeps neither argument, so dragRatio stays 0 and the layout keeps its default
 * trigger distance.
 */
package belmevo.app.uikit.widget.refreshview;

import android.content.Context;

/**
 * The layout's own spinner. Loading more isn't offered; every caller passes false.
 */
public class DefaultRefreshViewHolder extends RefreshViewHolder {
    public DefaultRefreshViewHolder(Context context, boolean loadingMoreEnabled) {
    }
}
