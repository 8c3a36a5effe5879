/*
 * Holds the latest value and a version counter. setValue stores the value, bumps the version and
 * tells every subscription to dispatch. A subscription remembers the last version it delivered and
 * calls its listener only when the version has moved and its lifecycle, if any, is at least
 * STARTED. Lifecycle events re-run dispatch, so a change made while stopped arrives on the next
 * start, carrying only the latest value. ON_DESTROY removes the subscription from both the list
 * and the lifecycle.
 */
package belmevo.app.fundamental.Tools.lifecycleobserver;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A value whose changes reach observers tied to a lifecycle: only while it is at least started (a
 * change missed meanwhile arrives on the next start), and no more once it is destroyed.
 * Observers hear the changes made after they subscribe.
 */
public class LifecycleValue<T> {
    public interface Listener<T> {
        void onChanged(T value);
    }

    public interface Observer<T> extends Listener<T> {
    }

    /**
     * Copy-on-write, so setValue can iterate while a listener subscribes or a destroy removes a
     * subscription.
     */
    private final List<Subscription> subscriptions = new CopyOnWriteArrayList<>();
    private volatile T value;
    /**
     * Bumped on every set even when the value is equal, so setting the same value twice notifies
     * twice.
     */
    private volatile int version;

    void setValue(T newValue) {
        value = newValue;
        version++;
        for (Subscription subscription : subscriptions) {
            subscription.dispatch();
        }
    }

    /**
     * Observes without a lifecycle, until unsubscribed.
     */
    public Subscription observe(Listener<? super T> listener) {
        return subscribe(null, listener);
    }

    public Subscription observe(LifecycleOwner owner, Listener<? super T> listener) {
        return subscribe(owner.getLifecycle(), listener);
    }

    public Subscription observe(LifecycleOwner owner, Runnable task) {
        return observe(owner.getLifecycle(), task);
    }

    public Subscription observe(Lifecycle lifecycle, Runnable task) {
        // Wraps the Runnable in a listener that ignores the value.
        return subscribe(lifecycle, changed -> task.run());
    }

    public Subscription observeValue(Lifecycle lifecycle, Observer<? super T> observer) {
        return subscribe(lifecycle, observer);
    }

    private Subscription subscribe(Lifecycle lifecycle, Listener<? super T> listener) {
        Subscription subscription = new Subscription(lifecycle, listener);
        subscriptions.add(subscription);
        if (lifecycle != null) {
            // addObserver replays the lifecycle's events up to its current state, so dispatch runs
            // at once, but seenVersion still equals version and nothing fires until the next set.
            lifecycle.addObserver(subscription);
        }
        return subscription;
    }

    public final class Subscription implements LifecycleEventObserver {
        private final Lifecycle lifecycle;
        private final Listener<? super T> listener;
        /**
         * Starts at the current version so a new subscriber does not get the value set before it:
         * subscribing at version 3, the next set makes 4 and is delivered.
         */
        private int seenVersion = version;

        Subscription(Lifecycle lifecycle, Listener<? super T> listener) {
            this.lifecycle = lifecycle;
            this.listener = listener;
        }

        private void unsubscribe() {
            subscriptions.remove(this);
            if (lifecycle != null) {
                lifecycle.removeObserver(this);
            }
        }

        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                unsubscribe();
            } else {
                dispatch();
            }
        }

        void dispatch() {
            // Returning while below STARTED leaves seenVersion behind, which is what lets the next
            // lifecycle event deliver the missed change.
            if (seenVersion == version
                    || lifecycle != null && !lifecycle.getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                return;
            }
            // Updated before the listener runs, so a setValue made inside the listener dispatches
            // the newer version instead of being skipped or repeating this one.
            seenVersion = version;
            listener.onChanged(value);
        }
    }
}
