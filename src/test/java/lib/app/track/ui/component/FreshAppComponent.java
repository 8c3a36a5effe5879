/*
 * Sets AppComponent's private static field named instance to null through reflection; reset throws
 * ReflectiveOperationException if that field is absent or cannot be written.
 */
package lib.app.track.ui.component;

import java.lang.reflect.Field;

/**
 * The AppComponent singleton outlives a test, with the login state and stores of an earlier
 * test's application; tests drop it so the next use builds it for their own application.
 */
public final class FreshAppComponent {
    private FreshAppComponent() {
    }

    public static void reset() throws ReflectiveOperationException {
        Field instance = AppComponent.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }
}
