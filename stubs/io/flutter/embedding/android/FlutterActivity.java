// Stand-in for the Flutter embedding (io.flutter.embedding.android.FlutterActivity): no engine here.
package io.flutter.embedding.android;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

/**
 * An activity showing one engine's page full screen.
 */
public class FlutterActivity extends Activity implements FlutterHostDelegate.Host {
    private final FlutterHostDelegate delegate = new FlutterHostDelegate(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        delegate.attach(this);
        // Surface rendering is always used here; the real FlutterActivity uses texture when its
        // background mode is transparent.
        setContentView(delegate.createView(this, FlutterView.RenderMode.surface));
    }

    @Override
    protected void onStart() {
        super.onStart();
        delegate.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        delegate.detach();
    }

    @Override
    public String getInitialRoute() {
        String route = getIntent().getStringExtra("route");
        return route == null ? "/" : route;
    }

    public Context getContext() {
        return this;
    }
}
