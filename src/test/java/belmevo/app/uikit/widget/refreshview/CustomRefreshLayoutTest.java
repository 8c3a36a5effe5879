/*
 * Wraps a ScrollView in a CustomRefreshLayout with a DefaultRefreshViewHolder and a delegate that
 * counts onRefresh calls. It then sends a synthetic downward drag, and expects exactly one refresh
 * and the layout to stay in its refreshing state.
 */
package belmevo.app.uikit.widget.refreshview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ScrollView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class CustomRefreshLayoutTest {
    /**
     * JUnit makes a new instance for each test, so the count starts at 0.
     */
    private int refreshes;

    @Test
    public void pullReportsOnceToDelegate() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CustomRefreshLayout layout = new CustomRefreshLayout(activity);
        layout.addView(new ScrollView(activity));
        layout.setRefreshViewHolder(new DefaultRefreshViewHolder(activity, false));
        layout.setDelegate(new CustomRefreshLayout.RefreshListener() {
            @Override
            public void onRefresh(CustomRefreshLayout l) {
                refreshes++;
            }

            @Override
            public boolean canLoadMore(CustomRefreshLayout l) {
                return false;
            }
        });
        // Attaching the layout and idling lets it be measured and laid out before any touch
        // arrives.
        activity.setContentView(layout);
        ShadowLooper.idleMainLooper();

        // All events share one timestamp; only their positions matter.
        long t = SystemClock.uptimeMillis();
        // Drags from y 10 to y 600 in twelve moves of 50 px, a pull of 590 px in all.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 50; y <= 600; y += 50) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 600, 0));
        // Advances the looper by one second so the animations posted after release can finish.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        // Exactly one call, not one per move, is expected.
        assertEquals(1, refreshes);
        assertTrue(layout.isRefreshing());
    }
}
