package belmevo.app.fundamental.lifecycle;

import androidx.lifecycle.i;
import androidx.lifecycle.j;

/**
 * 其它的一些对象想监听Lifecycle中包含的各种事件
 */

public interface FullLifecycleObserver extends i {

    /**
     * Each callback receives the owner whose lifecycle produced the event.
     */
    void onResume(j owner);

    void onCreate(j owner);

    void onPause(j owner);

    void onStop(j owner);

    void onDestroy(j owner);

    void onStart(j owner);
}
