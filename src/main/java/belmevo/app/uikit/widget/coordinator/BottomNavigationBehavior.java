/*
 * Hides and shows the bottom navigation by animating its translationY. The nested ContentBehavior
 * watches that view and sets the content's bottom padding to the part of the navigation still on
 * screen, so content is never covered.
 */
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

    /**
     * Starts as slid up because the view begins untranslated.
     */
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
        // The running animation is cancelled so a new slide starts from the current position
        // instead of queueing.
        child.animate().cancel();
        // Translating by the full height moves the view just below its laid-out spot.
        child.animate().translationY(child.getHeight()).setDuration(200).start();
    }

    public void slideUp(View child) {
        scrollState = STATE_SLID_UP;
        child.animate().cancel();
        child.animate().translationY(0).setDuration(200).start();
    }

    /**
     * The content's behavior: its bottom padding is the part of the navigation that shows.
     */
    public static class ContentBehavior extends CoordinatorLayout.Behavior<View> {
        public ContentBehavior(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
            // Depends on any sibling whose layout params carry a BottomNavigationBehavior. The
            // cast holds because CoordinatorLayout children use its LayoutParams.
            return ((CoordinatorLayout.LayoutParams) dependency.getLayoutParams()).getBehavior()
                    instanceof BottomNavigationBehavior;
        }

        @Override
        public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
            // Visible height is height minus translation; for example, height 56 and translation
            // 20 give 36, and the result is clamped at 0 when fully hidden.
            int shown = Math.max(0, Math.round(dependency.getHeight() - dependency.getTranslationY()));
            // Returns false when unchanged, so an unchanged frame does not set the padding or
            // trigger another layout.
            if (child.getPaddingBottom() == shown) {
                return false;
            }
            child.setPadding(child.getPaddingLeft(), child.getPaddingTop(), child.getPaddingRight(), shown);
            return true;
        }
    }
}
