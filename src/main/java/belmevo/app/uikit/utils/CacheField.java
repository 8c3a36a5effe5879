/*
 * A lazy observable value: get computes once and caches the result until invalidate clears it.
 * invalidate also notifies observers, whose next get recomputes.
 */
package belmevo.app.uikit.utils;

import androidx.databinding.ObservableField;

/**
 * A value computed when first read and again after invalidate, which also tells the observers.
 */
public abstract class CacheField<T> extends ObservableField<T> {
    private boolean valid;
    private T value;

    protected abstract T compute();

    @Override
    public T get() {
        if (!valid) {
            // compute runs only while invalid, so a null result is cached like any other value.
            value = compute();
            valid = true;
        }
        return value;
    }

    public T getValue() {
        return get();
    }

    public void invalidate() {
        valid = false;
        // valid is cleared before the notification, so an observer calling get inside its callback
        // already receives a fresh compute.
        notifyChange();
    }
}
