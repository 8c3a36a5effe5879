// Stand-in for the Flutter embedding: the engine handling that FlutterActivity and FlutterFragment share.
package io.flutter.embedding.android;

import android.content.Context;

import io.flutter.embedding.engine.FlutterEngine;

final class FlutterHostDelegate {
    interface Host {
        default FlutterEngine provideFlutterEngine(Context context) {
            return null;
        }

        default void configureFlutterEngine(FlutterEngine flutterEngine) {
        }

        String getInitialRoute();

        default boolean shouldDestroyEngineWithHost() {
            return true;
        }
    }

    private final Host host;
    private FlutterEngine flutterEngine;

    FlutterHostDelegate(Host host) {
        this.host = host;
    }

    void attach(Context context) {
        // There is no cache lookup here; the real delegate first takes the engine cached under the
        // host's cached engine id, then asks provideFlutterEngine.
        flutterEngine = host.provideFlutterEngine(context);
        if (flutterEngine == null) {
            flutterEngine = new FlutterEngine(context);
        }
        host.configureFlutterEngine(flutterEngine);
    }

    FlutterView createView(Context context, FlutterView.RenderMode renderMode) {
        FlutterView flutterView = new FlutterView(context, renderMode);
        flutterView.attachToFlutterEngine(flutterEngine);
        return flutterView;
    }

    /**
     * An engine that already runs (a cached one) keeps its routes.
     */
    void start() {
        if (!flutterEngine.getDartExecutor().isExecutingDart()) {
            flutterEngine.getNavigationChannel().setInitialRoute(host.getInitialRoute());
            flutterEngine.getDartExecutor().executeDartEntrypoint();
        }
    }

    void detach() {
        if (host.shouldDestroyEngineWithHost()) {
            flutterEngine.destroy();
        }
    }
}
