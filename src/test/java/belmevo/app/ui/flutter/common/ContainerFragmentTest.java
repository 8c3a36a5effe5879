/*
 * Hosts a ContainerFragment in a FragmentActivity under engine id "7" and route "/deals/home", and
 * looks up its FlutterEngine in FlutterEngineCache under that id. send() talks to the fragment's
 * bridge as a JSON message with module, function and arguments, on MessageChannel.CHANNEL_NAME.
 * Each such message gets a reply with a success flag and data. The lifecycle tests show that
 * recreation keeps the cached engine alive, while removing the fragment for good destroys and
 * evicts it.
 */
package belmevo.app.ui.flutter.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import common.base.tools.context.ApplicationContextProvider;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.JSONMessageCodec;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import belmevo.app.ui.flutter.common.channel.MessageChannel;

@RunWith(RobolectricTestRunner.class)
public class ContainerFragmentTest {
    private ActivityController<FragmentActivity> controller;
    private Fragment page;
    /**
     * The cached engine found under the fragment's id, kept so later tests can compare or inspect
     * it.
     */
    private FlutterEngine engine;

    @Before
    public void setUp() {
        ApplicationContextProvider.init(RuntimeEnvironment.getApplication());
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = controller.get();
        page = ContainerFragment.newInstance("7", "/deals/home");
        // commitNow attaches the fragment at once, so its view and engine exist before the lookup
        // below.
        activity.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, page).commitNow();
        engine = FlutterEngineCache.getInstance().get("7");
    }

    private List<JSONObject> send(String module, String function, JSONObject arguments) throws Exception {
        List<JSONObject> replies = new ArrayList<>();
        // Uses the engine's executor and the JSON codec; the list is read right after send, so
        // replies are expected to have arrived by then.
        new BasicMessageChannel<>(engine.getDartExecutor(), MessageChannel.CHANNEL_NAME, JSONMessageCodec.INSTANCE)
                .send(new JSONObject().put("module", module).put("function", function).put("arguments", arguments),
                        reply -> replies.add((JSONObject) reply));
        return replies;
    }

    @Test
    public void pageShowsItsRouteAndItsBridgeAnswersOnce() throws Exception {
        // The route is shown as text in the first child of the fragment's root view.
        TextView route = (TextView) ((ViewGroup) page.getView()).getChildAt(0);
        assertEquals("/deals/home", route.getText().toString());

        List<JSONObject> replies = send("INITIALIZE_MODULE", "GET_INITIALIZE_INFO", null);

        // Exactly one reply, with success true and the app version in its data.
        assertEquals(1, replies.size());
        assertEquals(true, replies.get(0).getBoolean("success"));
        assertEquals("1.0", replies.get(0).getJSONObject("data").getString("APP_VERSION"));
    }

    @Test
    public void logMessageWithoutTagFails() throws Exception {
        // LOG_ERROR with a message but no tag still gets one reply, with success false.
        List<JSONObject> replies = send("LOGGER", "LOG_ERROR", new JSONObject().put("MESSAGE", "x"));

        assertEquals(1, replies.size());
        assertFalse(replies.get(0).getBoolean("success"));
    }

    @Test
    public void recreatedPageKeepsItsRouteAndEngine() {
        // The activity is destroyed and rebuilt; the restored fragment keeps its route, and the
        // cache still holds the same engine, alive.
        controller.recreate();

        Fragment restored = controller.get().getSupportFragmentManager().findFragmentById(android.R.id.content);
        TextView route = (TextView) ((ViewGroup) restored.getView()).getChildAt(0);
        assertEquals("/deals/home", route.getText().toString());
        assertSame(engine, FlutterEngineCache.getInstance().get("7"));
        assertFalse(engine.isDestroyed());
    }

    @Test
    public void pageRemovedAfterTheHostCameBackDestroysItsEngine() {
        // Saving state, then restarting and resuming, takes the host through a background trip
        // before the removal.
        controller.pause().stop().saveInstanceState(new Bundle());
        controller.restart().resume();

        // Removing the fragment for good destroys its engine and drops it from the cache, unlike
        // the recreation above.
        controller.get().getSupportFragmentManager().beginTransaction().remove(page).commitNow();

        assertTrue(engine.isDestroyed());
        assertFalse(FlutterEngineCache.getInstance().contains("7"));
    }
}
