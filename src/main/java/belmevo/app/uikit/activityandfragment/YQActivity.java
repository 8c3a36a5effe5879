/*
 * Base activity that makes the stored appearance setting the app-wide night mode, then hands each
 * new instance to ActivityInitializer once the AppCompat setup in super.onCreate has run.
 */
package belmevo.app.uikit.activityandfragment;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import base.common.settings.app.theme.AppearanceSettings;
import belmevo.app.fundamental.Tools.FlutterEngineHost;
import belmevo.app.uikit.utils.ActivityInitializer;

/**
 * yqActivity的基类<br>
 */

public class YQActivity extends AppCompatActivity implements FlutterEngineHost {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This runs before super.onCreate so the AppCompat delegate builds this activity with the
        // mode already in effect.
        AppCompatDelegate.setDefaultNightMode(AppearanceSettings.getInstance().getNightMode());
        super.onCreate(savedInstanceState);
        ActivityInitializer.initialize(this);
    }
}
