// Stand-in for the Flutter embedding (io.flutter.embedding.android.FlutterView): no rendering here.
package io.flutter.embedding.android;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import io.flutter.embedding.engine.FlutterEngine;

/**
 * Shows the name of the attached engine's current route in place of the Flutter page.
 */
public class FlutterView extends FrameLayout {
    public enum RenderMode {
        surface, texture
    }

    private final TextView routeText;

    /**
     * The render mode is ignored; the real FlutterView picks a surface or texture view by it.
     */
    public FlutterView(Context context, RenderMode renderMode) {
        super(context);
        routeText = new TextView(context);
        addView(routeText);
    }

    public void attachToFlutterEngine(FlutterEngine engine) {
        engine.getNavigationChannel().setRouteListener(() -> routeText.setText(engine.getNavigationChannel().getCurrentRoute()));
        routeText.setText(engine.getNavigationChannel().getCurrentRoute());
    }
}
