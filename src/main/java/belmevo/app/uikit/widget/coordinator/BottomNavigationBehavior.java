package belmevo.app.uikit.widget.coordinator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Behavior of the home's bottom navigation: slides it down out of sight and back up.
 */
public class BottomNavigationBehavior extends CoordinatorLayout.Behavior<View> {
    public static final int STATE_SLID_DOWN = 1;
    public static final int STATE_SLID_UP = 2;

    private int scrollState = STATE_SLID_UP;

    public BottomNavigationBehavior() {
    }

    public BottomNavigationBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getScrollState() {
        return scrollState;
    }

    public void slideDown(View child) {
        scrollState = STATE_SLID_DOWN;
        child.animate().cancel();
        child.animate().translationY(child.getHeight()).setDuration(200).start();
    }

    public void slideUp(View child) {
        scrollState = STATE_SLID_UP;
        child.animate().cancel();
        child.animate().translationY(0).setDuration(200).start();
    }
}
