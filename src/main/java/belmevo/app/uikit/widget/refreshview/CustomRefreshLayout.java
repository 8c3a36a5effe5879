/*
 * Extends SwipeRefreshLayout so that a delegate hears about a user's pull. Both touch handling and
 * the end of a nested scroll read the refreshing flag before and after the superclass runs, and
 * report a change from false to true. A RefreshViewHolder's drag ratio can scale the distance a
 * pull needs before it triggers.
 */
package belmevo.app.uikit.widget.refreshview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh around one scrolling child: a pull past the trigger distance shows the spinner
 * and reports to the delegate; the owner hides the spinner with setRefreshing(false).
 */
public class CustomRefreshLayout extends SwipeRefreshLayout {
    /** SwipeRefreshLayout's own trigger distance. */
    private static final int DEFAULT_TRIGGER_DP = 64;

    public interface RefreshListener {
        void onRefresh(CustomRefreshLayout layout);

        /** Loading more at the list's end; no page offers it, so it isn't asked. */
        boolean canLoadMore(CustomRefreshLayout layout);
    }

    /**
     * When null, a pull still shows the spinner but no one is told.
     */
    private RefreshListener delegate;

    public CustomRefreshLayout(Context context) {
        super(context);
    }

    public CustomRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDelegate(RefreshListener delegate) {
        this.delegate = delegate;
    }

    public void setRefreshViewHolder(RefreshViewHolder holder) {
        if (holder.dragRatio > 0) {
            // Example: a ratio of 2 on a density-3 screen gives 64 × 3 × 2 = 384 pixels. A ratio
            // of 0 or less leaves the current distance untouched.
            setDistanceToTriggerSync((int) (DEFAULT_TRIGGER_DP * getResources().getDisplayMetrics().density * holder.dragRatio));
        }
    }

    // The delegate hears a pull when the finger lets go past the trigger (a drag on this view or
    // a nested scroll of the child), not when the spinner's animation ends: view animations
    // don't finish where nothing draws.
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Read before super, so a refresh this very event starts can be told apart from one that
        // was already running.
        boolean wasRefreshing = isRefreshing();
        boolean handled = super.onTouchEvent(ev);
        reportPull(wasRefreshing);
        return handled;
    }

    @Override
    public void onStopNestedScroll(View target) {
        boolean wasRefreshing = isRefreshing();
        super.onStopNestedScroll(target);
        reportPull(wasRefreshing);
    }

    private void reportPull(boolean wasRefreshing) {
        // Only a change from not refreshing to refreshing during these two handlers counts, so
        // further touches while the spinner shows do not reach the delegate again.
        if (!wasRefreshing && isRefreshing() && delegate != null) {
            delegate.onRefresh(this);
        }
    }
}
