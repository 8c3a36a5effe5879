/*
 * Delivers each value once to the observers present when it is set, or queues it until the next
 * observe when there are none. observe registers the observer, removes it when its owner is
 * destroyed, and flushes the queued values to that observer alone. post brings a value onto the
 * main thread through one shared handler. Unlike LifecycleValue, delivery does not wait for the
 * owner to be started.
 */
package belmevo.app.fundamental.Tools;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.List;

/**
 * A one-shot UI event: each value goes once to the observers, or waits until one observes.
 */
public class SingleUIEvent<T> {
    public interface Observer<T> {
        void onEvent(T value);
    }

    private static final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Neither list is locked; post is the way to bring a value in from another thread.
     */
    private final List<Observer<T>> observers = new ArrayList<>();
    /**
     * Values set while no observer is registered, kept in order until the next observe.
     */
    private final List<T> pending = new ArrayList<>();

    public void observe(LifecycleOwner owner, final Observer<T> observer) {
        // A destroyed owner never sends ON_DESTROY again, so the observer would never be removed;
        // it is skipped instead.
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) return;
        observers.add(observer);
        owner.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    observers.remove(observer);
                    source.getLifecycle().removeObserver(this);
                }
            }
        });
        // Copied and cleared before delivery, so a value set from inside onEvent goes to the
        // current observers instead of back into this batch.
        List<T> values = new ArrayList<>(pending);
        pending.clear();
        for (T value : values) observer.onEvent(value);
    }

    public void setValue(T value) {
        if (observers.isEmpty()) {
            pending.add(value);
            return;
        }
        // Iterates a copy so an observer removed during delivery does not break the loop; every
        // current observer gets the value and it is not kept for later ones.
        for (Observer<T> observer : new ArrayList<>(observers)) observer.onEvent(value);
    }

    public void set(T value) {
        setValue(value);
    }

    /**
     * Delivers on the main thread; values posted in a row all arrive.
     */
    public void post(final T value) {
        // Already on the main thread, the value is delivered before post returns.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            setValue(value);
        } else {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    setValue(value);
                }
            });
        }
    }
}
