/*
 * Declares one callback per concrete lifecycle event, each given the owner that fired it; the two
 * adapters in this package turn a single onStateChanged event into the matching call here.
 */
package belmevo.app.fundamental.lifecycle;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * 其它的一些对象想监听Lifecycle中包含的各种事件
 */

public interface FullLifecycleObserver extends LifecycleObserver {

    void onResume(LifecycleOwner owner);

    void onCreate(LifecycleOwner owner);

    void onPause(LifecycleOwner owner);

    void onStop(LifecycleOwner owner);

    void onDestroy(LifecycleOwner owner);

    void onStart(LifecycleOwner owner);
}
