/*
 * Resolves view links against the app's own activities and launches the Flutter screen on a deals
 * page route. The route shows as text inside the Flutter view. The second test sends the screen to
 * the background and back, reads the engine id from saved state, and checks that finishing the
 * activity destroys that cached engine and removes it.
 */
package belmevo.app.ui.flutter.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;

import belmevo.app.ui.main.YQMainActivity;

/**
 * Links are resolved by the manifest: a deals page link opens the Flutter screen on that route.
 */
@RunWith(RobolectricTestRunner.class)
public class FlutterContainerActivityTest {
    /**
     * Asks the package manager which activity of this app handles a VIEW intent for the link. It
     * takes the first match and makes the intent explicit. With no match, get(0) throws.
     */
    private static Intent resolved(String link) throws Exception {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link))
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        String name = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(intent, 0).get(0).activityInfo.name;
        return intent.setClassName(RuntimeEnvironment.getApplication(), name);
    }

    @Test
    public void dealsPageLinkOpensTheFlutterScreenOnThatRoute() throws Exception {
        Intent intent = resolved("parcelapp://deals.parcel.example/home?tab=top");
        assertEquals(FlutterContainerActivity.class.getName(), intent.getComponent().getClassName());

        Activity activity = Robolectric.buildActivity(FlutterContainerActivity.class, intent).setup().get();

        // The Flutter view is the first child of content, and its first child is a TextView
        // showing the route.
        ViewGroup flutterView = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("parcelapp://deals.parcel.example/home?tab=top", ((TextView) flutterView.getChildAt(0)).getText().toString());
        // A deals link without a page path, and a link on another host, go to YQMainActivity
        // instead.
        assertEquals(YQMainActivity.class.getName(), resolved("parcelapp://deals.parcel.example/").getComponent().getClassName());
        assertEquals(YQMainActivity.class.getName(), resolved("parcelapp://user.parcel.example/dhl").getComponent().getClassName());
    }

    @Test
    public void closingAfterComingBackFromTheBackgroundDestroysTheEngine() throws Exception {
        ActivityController<FlutterContainerActivity> controller = Robolectric.buildActivity(FlutterContainerActivity.class,
                resolved("parcelapp://deals.parcel.example/home?tab=top")).setup();
        Bundle state = new Bundle();
        controller.pause().stop().saveInstanceState(state);
        // Saved state carries the engine id under "engineId", which is the key used to find the
        // engine in the cache.
        String engineId = state.getString("engineId");
        FlutterEngine engine = FlutterEngineCache.getInstance().get(engineId);
        controller.restart().resume();

        // The activity is finished before it is destroyed, so this is a final close and not a
        // recreation.
        controller.get().finish();
        controller.pause().stop().destroy();

        // Unlike a recreation, a final close destroys the engine and evicts it from the cache.
        assertTrue(engine.isDestroyed());
        assertFalse(FlutterEngineCache.getInstance().contains(engineId));
    }
}
