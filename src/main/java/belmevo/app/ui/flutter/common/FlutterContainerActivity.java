/*
 * Runs a Flutter screen in its own activity, opened at the route given by the intent's data URI.
 * On a fresh start, the engine is keyed by the current time in milliseconds. On recreation, it is
 * keyed by the id saved in the instance state, so the engine left in the shared cache is reused
 * and the route is not pushed again. The saved-state flag decides whether destroying the activity
 * also drops the engine. Before the Flutter view is built, the night mode from appearance settings
 * is applied, and afterwards the status bar takes its color from the theme.
 */
package belmevo.app.ui.flutter.common;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatDelegate;

import common.base.app.resources.Colors;
import base.common.settings.app.theme.AppearanceSettings;
import common.base.tools.context.ApplicationContextProvider;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.view.FlutterMain;

import belmevo.app.fundamental.Tools.FlutterEngineHost;
import belmevo.app.ui.flutter.common.engine.FlutterEngineManager;
import belmevo.app.uikit.utils.ColorUtils;

public class FlutterContainerActivity extends FlutterActivity implements FlutterEngineHost {
    /**
     * True between saving state and the next start; while it is true, the engine is kept alive and
     * left in the cache.
     */
    private boolean stateSaved;
    /**
     * Cache key for this activity's engine; it must be set before super.onCreate, which asks
     * provideFlutterEngine for the engine.
     */
    private String engineId;
    /**
     * True only when the activity was recreated from saved state.
     */
    private boolean restored;

    /**
     * Only explicit night or day settings change the configuration; any other setting leaves the
     * current ui mode as it is.
     */
    private void applyUiMode() {
        int currentUiMode = AppearanceSettings.getInstance().getDarkMode();
        if (currentUiMode == AppCompatDelegate.MODE_NIGHT_YES) {
            getResources().getConfiguration().uiMode = Configuration.UI_MODE_NIGHT_YES;
        } else if (currentUiMode == AppCompatDelegate.MODE_NIGHT_NO) {
            getResources().getConfiguration().uiMode = Configuration.UI_MODE_NIGHT_NO;
        }
    }

    /**
     * Reads the theme's colorPrimaryDark and falls back to the app's primary dark color. Status
     * bar color can only be set from Lollipop on.
     */
    private void applyStatusBarColor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            TypedArray typedArray = getContext().obtainStyledAttributes(new int[]{android.R.attr
                    .colorPrimaryDark});
            int defaultColorPrimaryDark = ColorUtils.getColor(getContext(), Colors.
                    color_primary_dark);
            int color = typedArray.getColor(0, defaultColorPrimaryDark);
            getWindow().setStatusBarColor(color);
            typedArray.recycle();
        }
    }

    @Override
    public void configureFlutterEngine(FlutterEngine flutterEngine) {
        super.configureFlutterEngine(flutterEngine);
        // The initial route is pushed only on a fresh start, since a recreated activity reuses the
        // cached engine under its saved id.
        if (!restored) {
            flutterEngine.getNavigationChannel().pushRoute(getInitialRoute());
        }

        FlutterEngineManager.getInstance().getPluginRegistrar().register(flutterEngine);
    }

    @Override
    public String getInitialRoute() {
        // The route is the intent data URI as text, so the activity must be started with data set.
        return getIntent().getData().toString();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs first so the night-mode configuration is in place before the Flutter view is
        // created.
        applyUiMode();

        FlutterMain.startInitialization(ApplicationContextProvider.getContext());


        // For example, a fresh start uses the current milliseconds as text for the id, while a
        // recreation reads the id written by onSaveInstanceState.
        if (savedInstanceState != null) {
            restored = true;
            engineId = savedInstanceState.getString("engineId");
        } else {
            engineId = String.valueOf(System.currentTimeMillis());
        }

        super.onCreate(savedInstanceState);

        applyStatusBarColor();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Back in front, so the saved state is stale: closing now destroys the engine.
        stateSaved = false;
    }

    @Override
    protected void onDestroy() {
        // Without a pending save, the engine is removed before super tears down the host.
        if (!stateSaved) {
            FlutterEngineCache.getInstance().remove(engineId);
        }

        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        stateSaved = true;

        // The engine id is saved so the recreated activity looks up the same cached engine.
        outState.putString("engineId", engineId);
        super.onSaveInstanceState(outState);
    }

    @Override
    public FlutterEngine provideFlutterEngine(Context context) {
        FlutterEngine flutterEngine = FlutterEngineCache.getInstance().get(engineId);
        if (flutterEngine == null) {
            flutterEngine = new FlutterEngine(context.getApplicationContext());
            FlutterEngineCache.getInstance().put(engineId, flutterEngine);
        }
        return flutterEngine;
    }

    @Override
    public boolean shouldDestroyEngineWithHost() {
        return !stateSaved;
    }
}
