/*
 * The writing handle: setValue on LifecycleValue is package-private, so only holders of this
 * object can change the value, while the value field is handed out for observing.
 */
package belmevo.app.fundamental.Tools.lifecycleobserver;

/**
 * The writing side of a LifecycleValue: its owner keeps this and hands out {@link #value}.
 */
public class LifecycleObservable<T> {
    public final LifecycleValue<T> value = new LifecycleValue<>();

    public void setValue(T newValue) {
        value.setValue(newValue);
    }
}
