/*
 * Subscribes to a view model's navigation event as soon as it is constructed. The fragment is the
 * owner when one is given, otherwise the activity. Each request except FINISH goes to navigate
 * first and then to handleFallback, both hooks for subclasses. All three NavigationContext fields
 * refer to one object built from the same activity and fragment.
 */
package belmevo.app.uikit.utils.navigation;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import belmevo.app.fundamental.Tools.SingleUIEvent;

/**
 * Observes a screen's navigation requests while the screen lives and hands each to navigate,
 * then to handleFallback when navigate did not take it.
 */
public class BaseNavigator {
    public final AppCompatActivity activity;
    protected final Fragment fragment;
    protected final NavigationContext launcher;
    protected final NavigationContext dialogHelper;
    /**
     * launcher, dialogHelper and dialogLauncher are the same NavigationContext under three names.
     */
    protected final NavigationContext dialogLauncher;

    public BaseNavigator(AppCompatActivity activity, SingleUIEvent<NavigationTarget> event) {
        this(activity, null, event);
    }

    public BaseNavigator(AppCompatActivity activity, Fragment fragment, SingleUIEvent<NavigationTarget> event) {
        this.activity = activity;
        this.fragment = fragment;
        this.launcher = new NavigationContext(activity, fragment);
        this.dialogHelper = launcher;
        this.dialogLauncher = launcher;
        // The owner passed to observe is the fragment when one is given, else the activity.
        event.observe(fragment != null ? fragment : activity, new SingleUIEvent.Observer<NavigationTarget>() {
            @Override
            public void onEvent(NavigationTarget target) {
                handle(launcher, target);
            }
        });
    }

    protected boolean handle(NavigationContext context, NavigationTarget target) {
        // FINISH is the activity's own (MVVMActivity); navigators read only their codes' payloads.
        if (target.code == NavigationTarget.FINISH) return false;
        // The || short-circuits, so handleFallback runs only when navigate returns false. The
        // observer ignores the returned value.
        return navigate(context.activity, target) || handleFallback(context.activity, target);
    }

    protected boolean navigate(AppCompatActivity activity, NavigationTarget target) {
        return false;
    }

    protected boolean handleFallback(AppCompatActivity activity, NavigationTarget target) {
        return false;
    }
}
