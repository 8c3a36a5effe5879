/*
 * Sends hide-tab-bar messages over the message channel and checks both the reply and the
 * HiddenTabBarObserver listeners. A message with isHidden succeeds and passes its value on in
 * order. A message without isHidden fails and notifies nobody.
 */
package app.deals.flutter.tabbar;

import static org.junit.Assert.assertEquals;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.JSONMessageCodec;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import belmevo.app.ui.flutter.common.channel.MessageChannel;
import belmevo.app.ui.flutter.common.engine.FlutterEngineManager;
import common.base.tools.context.ApplicationContextProvider;

@RunWith(RobolectricTestRunner.class)
public class HiddenTabBarObserverTest {
    private final List<Boolean> hidden = new ArrayList<>();
    /**
     * Records each value the observer passes on, in arrival order.
     */
    private final HiddenTabBarObserver.OnHiddenChangedListener listener = hidden::add;

    @After
    public void tearDown() {
        // The observer is a shared instance, so the listener is removed to keep it out of later
        // tests.
        HiddenTabBarObserver.getInstance().removeListener(listener);
    }

    private Object sendFromFlutter(JSONObject arguments) throws Exception {
        ApplicationContextProvider.init(RuntimeEnvironment.getApplication());
        FlutterEngine engine = new FlutterEngine(RuntimeEnvironment.getApplication());
        FlutterEngineManager.getInstance().getPluginRegistrar().register(engine);
        List<Object> replies = new ArrayList<>();
        new BasicMessageChannel<>(engine.getDartExecutor(), MessageChannel.CHANNEL_NAME, JSONMessageCodec.INSTANCE)
                .send(new JSONObject().put("module", "_DEALS_MAIN_MODULE").put("function", "DEALS_IS_HIDDEN_TAB_BAR")
                        .put("arguments", arguments), replies::add);
        // Exactly one reply must arrive synchronously during send; its success field is what the
        // method returns.
        assertEquals(1, replies.size());
        return ((JSONObject) replies.get(0)).get("success");
    }

    @Test
    public void flutterHidesAndShowsTheTabBar() throws Exception {
        HiddenTabBarObserver.getInstance().addListener(listener);

        assertEquals(true, sendFromFlutter(new JSONObject().put("isHidden", true)));
        assertEquals(true, sendFromFlutter(new JSONObject().put("isHidden", false)));
        // Two messages give two notifications, first true and then false.
        assertEquals(2, hidden.size());
        assertEquals(true, hidden.get(0));
        assertEquals(false, hidden.get(1));
    }

    @Test
    public void messageWithoutIsHiddenIsRefused() throws Exception {
        HiddenTabBarObserver.getInstance().addListener(listener);

        // The key is hidden rather than isHidden, so the reply's success is false and the list
        // stays empty.
        assertEquals(false, sendFromFlutter(new JSONObject().put("hidden", true)));
        assertEquals(0, hidden.size());
    }
}
