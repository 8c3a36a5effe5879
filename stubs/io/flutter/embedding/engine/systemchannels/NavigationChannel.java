// Stand-in for the Flutter embedding (io.flutter.embedding.engine.systemchannels.NavigationChannel).
package io.flutter.embedding.engine.systemchannels;

import java.util.ArrayList;
import java.util.List;

/**
 * The engine's route stack; the initial route only applies to an empty stack.
 */
public class NavigationChannel {
    /**
     * The real NavigationChannel keeps no routes; it only forwards route calls to Dart.
     */
    private final List<String> routes = new ArrayList<>();
    private Runnable listener;

    public void setInitialRoute(String initialRoute) {
        if (routes.isEmpty()) {
            pushRoute(initialRoute);
        }
    }

    public void pushRoute(String route) {
        routes.add(route);
        if (listener != null) {
            listener.run();
        }
    }

    public String getCurrentRoute() {
        return routes.isEmpty() ? null : routes.get(routes.size() - 1);
    }

    public void setRouteListener(Runnable listener) {
        this.listener = listener;
    }
}
