/*
 * Runs DealsMainFlutterFragment inside a FragmentActivity that holds the main layout and checks
 * three things. The Flutter child page shows the current entrance route. A hide-tab-bar message
 * over the message channel slides the bottom bar down by its full height and back. A paused
 * activity leaves the bar where it is.
 */
package app.deals.flutter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.JSONMessageCodec;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import belmevo.app.R;
import belmevo.app.ui.flutter.common.channel.MessageChannel;
import belmevo.app.ui.flutter.common.engine.FlutterEngineManager;

@RunWith(RobolectricTestRunner.class)
public class DealsMainFlutterFragmentTest {
    private ActivityController<FragmentActivity> controller;
    private FragmentActivity activity;
    private DealsMainFlutterFragment page;
    private View bottomBar;

    @Before
    public void setUp() {
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        activity = controller.get();
        activity.setContentView(R.layout.activity_yq_main);
        bottomBar = activity.findViewById(R.id.bottom_navigation);
        // A nonzero minimum height gives the bar a measured height, so the hidden position differs
        // from the shown one.
        bottomBar.setMinimumHeight(56);
        page = new DealsMainFlutterFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        // Lets work the fragment posted during commitNow run before any test starts.
        idle();
    }

    private void idle() {
        // Runs every main-looper task due within 500 ms of simulated time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private void sendHidden(boolean hidden) throws Exception {
        // The message is sent on a fresh engine registered with the manager's plugin registrar,
        // and the reply is ignored; the bar is checked only after idling.
        FlutterEngine engine = new FlutterEngine(activity);
        FlutterEngineManager.getInstance().getPluginRegistrar().register(engine);
        new BasicMessageChannel<>(engine.getDartExecutor(), MessageChannel.CHANNEL_NAME, JSONMessageCodec.INSTANCE)
                .send(new JSONObject().put("module", "_DEALS_MAIN_MODULE").put("function", "DEALS_IS_HIDDEN_TAB_BAR")
                        .put("arguments", new JSONObject().put("isHidden", hidden)), reply -> { });
        idle();
    }

    @Test
    public void dealsPageOpensOnTheRouteOfTheEntrance() {
        Fragment flutterPage = page.getChildFragmentManager().findFragmentById(R.id.flutterContainer);
        TextView route = (TextView) ((ViewGroup) flutterPage.getView()).getChildAt(0);

        assertEquals(FlutterEngineManager.getInstance().getEntranceControl().getCurrentEntrance().getRoute(),
                route.getText().toString());
        // The route must also begin with the deals scheme and host, not merely match the entrance.
        assertTrue(route.getText().toString().startsWith("parcelapp://deals.parcel.example/"));
    }

    @Test
    public void flutterHidesTheBottomBarAndBringsItBack() throws Exception {
        sendHidden(true);
        assertEquals(bottomBar.getHeight(), bottomBar.getTranslationY(), 0f);
        // Without a positive height, the previous check would pass with both values at 0.
        assertTrue(bottomBar.getHeight() > 0);

        sendHidden(false);
        assertEquals(0f, bottomBar.getTranslationY(), 0f);
    }

    @Test
    public void pausedPageLeavesTheBarAlone() throws Exception {
        // Pausing first means the hide message arrives while the activity is paused.
        controller.pause();

        sendHidden(true);

        assertEquals(0f, bottomBar.getTranslationY(), 0f);
    }
}
