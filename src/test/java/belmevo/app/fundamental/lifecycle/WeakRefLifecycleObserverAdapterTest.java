/*
 * Shows that WeakRefLifecycleObserverAdapter passes every lifecycle event of a FragmentActivity on
 * to a FullLifecycleObserver, in the order they happen. Recorder logs one name per callback.
 */
package belmevo.app.fundamental.lifecycle;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WeakRefLifecycleObserverAdapterTest {
    /**
     * Appends names in arrival order, so the order of the methods here does not matter.
     */
    private static class Recorder implements FullLifecycleObserver {
        final List<String> events = new ArrayList<>();

        @Override
        public void onResume(LifecycleOwner owner) {
            events.add("resume");
        }

        @Override
        public void onCreate(LifecycleOwner owner) {
            events.add("create");
        }

        @Override
        public void onPause(LifecycleOwner owner) {
            events.add("pause");
        }

        @Override
        public void onStop(LifecycleOwner owner) {
            events.add("stop");
        }

        @Override
        public void onDestroy(LifecycleOwner owner) {
            events.add("destroy");
        }

        @Override
        public void onStart(LifecycleOwner owner) {
            events.add("start");
        }
    }

    @Test
    public void screenEventsReachTheObserver() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).create();
        // The local variable keeps the recorder reachable for the whole test.
        Recorder recorder = new Recorder();
        // The observer is added after create(), yet LifecycleRegistry brings a new observer up to
        // the current state, so "create" still arrives first.
        controller.get().getLifecycle().addObserver(new WeakRefLifecycleObserverAdapter(recorder));

        controller.start().resume().pause().stop().destroy();

        // Each step of the controller chain yields exactly one event, with nothing repeated or
        // missing.
        assertEquals(Arrays.asList("create", "start", "resume", "pause", "stop", "destroy"), recorder.events);
    }
}
