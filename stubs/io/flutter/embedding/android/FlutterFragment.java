// Stand-in for the Flutter embedding (io.flutter.embedding.android.FlutterFragment): no engine here.
package io.flutter.embedding.android;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * A fragment showing one engine's page.
 */
public class FlutterFragment extends Fragment implements FlutterHostDelegate.Host {
    private final FlutterHostDelegate delegate = new FlutterHostDelegate(this);

    public FlutterFragment() {
        setArguments(new Bundle());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        delegate.attach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return delegate.createView(getContext(), getRenderMode());
    }

    @Override
    public void onStart() {
        super.onStart();
        delegate.start();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        delegate.detach();
    }

    @Override
    public String getInitialRoute() {
        return getArguments().getString("initial_route", "/");
    }

    /**
     * Always surface here; the real FlutterFragment reads the render mode from its arguments, with
     * surface only as the default.
     */
    public FlutterView.RenderMode getRenderMode() {
        return FlutterView.RenderMode.surface;
    }
}
