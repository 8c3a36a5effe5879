/*
 * Shows a Flutter screen inside a fragment, using an engine kept in the shared engine cache under
 * an id. The route and engine id are written into the fields and the arguments when the fragment
 * is built, and read back from the arguments at attach, before the engine is requested. A flag set
 * by onSaveInstanceState and cleared by onStart decides whether detaching removes the engine from
 * the cache. If the fragment is only being saved, the engine stays, so a recreated fragment with
 * the same id finds it again.
 */
package belmevo.app.ui.flutter.common;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import common.base.tools.context.ApplicationContextProvider;
import common.base.tools.log.AppLogger;

import io.flutter.embedding.android.FlutterFragment;
import io.flutter.embedding.android.FlutterView;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.view.FlutterMain;

import java.lang.reflect.Field;

import belmevo.app.ui.flutter.common.engine.FlutterEngineManager;

public class ContainerFragment extends FlutterFragment {
    private static final String TAG = ContainerFragment.class.getName();
    // Fields a and b are set by name through reflection in newInstance, and again from the
    // arguments at attach.
    private String a;

    /**
     * True between saving state and the next start; while it is true, the engine is kept alive and
     * left in the cache.
     */
    private boolean stateSaved;
    private String b;

    /**
     * The arguments bundle is expected to exist right after construction, because getArguments()
     * is written to directly.
     */
    public static Fragment newInstance(String engineId, String initialRoute) {
        try {
            Fragment fragment = ContainerFragment.class.newInstance();
            Field routeField = ContainerFragment.class.getDeclaredField("a");
            routeField.setAccessible(true);
            routeField.set(fragment, initialRoute);
            Field engineIdField = ContainerFragment.class.getDeclaredField("b");
            engineIdField.setAccessible(true);
            engineIdField.set(fragment, engineId);
            // Kept in the arguments too, which a fragment recreated by the system gets back.
            fragment.getArguments().putString("a", initialRoute);
            fragment.getArguments().putString("b", engineId);
            return fragment;
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.error(TAG, "构造失败" + e);
            return new Fragment();
        }
    }

    @Override
    public void onAttach(Context context) {
        // Before super, which asks provideFlutterEngine for the engine of id b.
        a = getArguments().getString("a");
        b = getArguments().getString("b");
        super.onAttach(context);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Back in front, so the saved state is stale: a removal now destroys the engine.
        stateSaved = false;
    }

    @Override
    public void configureFlutterEngine(FlutterEngine flutterEngine) {
        super.configureFlutterEngine(flutterEngine);
        FlutterEngineManager.getInstance().getPluginRegistrar().register(flutterEngine);
    }

    @Override
    public String getInitialRoute() {
        return a;
    }

    @Override
    public FlutterView.RenderMode getRenderMode() {
        return FlutterView.RenderMode.texture;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Flutter is initialized here, before super builds the view that needs the Flutter
        // runtime.
        FlutterMain.startInitialization(ApplicationContextProvider.getContext());
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDetach() {
        // The engine is removed only when no saved state is pending. After a save, the cached
        // engine is left for the recreated fragment.
        super.onDetach();
        if (!stateSaved) {
            FlutterEngineCache.getInstance().remove(b);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Set before super so the flag is already true for the teardown that may follow.
        stateSaved = true;
        super.onSaveInstanceState(outState);
    }

    @Override
    public FlutterEngine provideFlutterEngine(Context context) {
        FlutterEngine flutterEngine = FlutterEngineCache.getInstance().get(b);
        if (flutterEngine == null) {
            flutterEngine = new FlutterEngine(context);
            FlutterEngineCache.getInstance().put(b, flutterEngine);
        }
        return flutterEngine;
    }

    @Override
    public boolean shouldDestroyEngineWithHost() {
        return !stateSaved;
    }
}
