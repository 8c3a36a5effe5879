/*
 * Forwards lifecycle events to a FullLifecycleObserver that it holds strongly, mapping each event
 * in onStateChanged to the matching callback. The adapter is what gets registered with a
 * Lifecycle, in place of the observer itself. The observer stays reachable for as long as the
 * lifecycle keeps this adapter registered.
 */
package belmevo.app.fundamental.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * 其它的一些对象想监听Lifecycle中包含的各种事件
 */
public class FullLifecycleObserverAdapter implements LifecycleEventObserver {
    private final FullLifecycleObserver observer;

    public FullLifecycleObserverAdapter(FullLifecycleObserver observer) {
        this.observer = observer;
    }

    @Override
    public void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        switch (event) {
            case ON_CREATE:
                observer.onCreate(owner);
                return;
            case ON_START:
                observer.onStart(owner);
                return;
            case ON_RESUME:
                observer.onResume(owner);
                return;
            case ON_PAUSE:
                observer.onPause(owner);
                return;
            case ON_STOP:
                observer.onStop(owner);
                return;
            case ON_DESTROY:
                observer.onDestroy(owner);
                return;
            case ON_ANY:
                // ON_ANY is a wildcard in the lifecycle library rather than a dispatched event, so
                // receiving it means onStateChanged was called directly, and it is rejected with
                // an exception.
                throw new IllegalArgumentException("ON_ANY must not been send by anybody");
        }
    }
}
