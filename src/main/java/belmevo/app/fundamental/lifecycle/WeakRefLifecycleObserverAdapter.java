/*
 * Maps each lifecycle event to the matching FullLifecycleObserver callback, like the strong
 * adapter, but holds the observer only through a weak reference, so registration does not keep it
 * alive. Once the observer has been collected, the next event unregisters this adapter from the
 * owner's lifecycle instead of dispatching it.
 */
package belmevo.app.fundamental.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.lang.ref.WeakReference;

/**
 * 持有某个对象的弱引用，如果其为空，移除其监听并做一些处理
 */

public class WeakRefLifecycleObserverAdapter implements LifecycleEventObserver {
    private final WeakReference<FullLifecycleObserver> observerRef;

    public WeakRefLifecycleObserverAdapter(FullLifecycleObserver observer) {
        this.observerRef = new WeakReference<>(observer);
    }

    @Override
    public void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        // The reference is read once into a local, so the observer cannot be cleared between the
        // null check and the callback.
        FullLifecycleObserver observer = observerRef.get();
        if (observer == null) {
            //被观察对象已回收，移除监听
            owner.getLifecycle().removeObserver(this);
            // The event that reveals the collection is dropped, and no callback runs for it.
            return;
        }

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
                throw new IllegalArgumentException("ON_ANY must not been send by anybody");
        }
    }
}
