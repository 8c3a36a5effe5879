/*
 * Drives the app's Flutter message channel from the Java side under Robolectric and checks what
 * the plugins answer for the deals page. Each request builds a fresh FlutterEngine and registers
 * FlutterEngineManager's plugin registrar on it. It then sends one JSON envelope of module,
 * function and arguments, and the reply must arrive before send returns. The default locale is
 * global, so the value captured when the test instance is created is restored after every test.
 */
package belmevo.app.ui.flutter.common.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.JSONMessageCodec;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import belmevo.app.ui.flutter.common.channel.MessageChannel;
import belmevo.app.ui.flutter.common.engine.FlutterEngineManager;
import common.base.tools.context.ApplicationContextProvider;

@RunWith(RobolectricTestRunner.class)
public class DealsResourceBridgeTest {
    /**
     * JUnit creates a new instance for each test, so this holds the locale from before any
     * setDefault call in that test.
     */
    private final Locale deviceLocale = Locale.getDefault();

    @Before
    public void setUp() {
        // Runs before every test, ahead of any send, so the provider holds the Robolectric
        // application whenever the channel's handlers run.
        ApplicationContextProvider.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        Locale.setDefault(deviceLocale);
    }

    /**
     * Exactly one reply must have arrived by the time send returns, so a handler that answers
     * later, or twice, fails here. The cast works because JSONMessageCodec decodes a JSON object
     * reply as a JSONObject.
     */
    private static JSONObject send(String module, String function, JSONObject arguments) throws Exception {
        FlutterEngine engine = new FlutterEngine(RuntimeEnvironment.getApplication());
        FlutterEngineManager.getInstance().getPluginRegistrar().register(engine);
        List<Object> replies = new ArrayList<>();
        new BasicMessageChannel<>(engine.getDartExecutor(), MessageChannel.CHANNEL_NAME, JSONMessageCodec.INSTANCE)
                .send(new JSONObject().put("module", module).put("function", function).put("arguments", arguments),
                        replies::add);
        assertEquals(1, replies.size());
        return (JSONObject) replies.get(0);
    }

    private JSONObject sendFromFlutter(String function) throws Exception {
        // org.json's put drops a null value, so this envelope carries only module and function.
        JSONObject reply = send("DEALS_RESOURCE_MODULE", function, null);
        assertEquals(true, reply.getBoolean("success"));
        return reply.getJSONObject("data");
    }

    @Test
    public void dealsPageTextsComeFromTheResourceFileOfTheLanguage() throws Exception {
        JSONObject home = send("MULTIPLE_LANGUAGE_MODULE", "GET_RESOURCE_FUNCTION",
                new JSONObject().put("FOLDER_NAME", "deal").put("FILE_NAME", "home"));
        JSONObject unknown = send("MULTIPLE_LANGUAGE_MODULE", "GET_RESOURCE_FUNCTION",
                new JSONObject().put("FOLDER_NAME", "deal").put("FILE_NAME", "nothing"));

        assertTrue(home.getBoolean("success"));
        // RESOURCE_JSON is itself a JSON string, so it is parsed a second time to read the title.
        assertEquals("Deals", new JSONObject(home.getJSONObject("data").getString("RESOURCE_JSON")).getString("title"));
        assertFalse(unknown.getBoolean("success"));
    }

    @Test
    public void dealsPageGetsTheRouteConfigTheAppHolds() throws Exception {
        String setting = sendFromFlutter("GET_DEALS_ROUTE_FUNCTION").getString("SETTING");

        assertEquals(FlutterEngineManager.getInstance().getRouteControl().getContent(), setting);
        // The setting must be exactly the string the route control holds, and it must parse as
        // JSON with an items.default entry.
        assertTrue(new JSONObject(setting).getJSONObject("items").has("default"));
    }

    @Test
    public void chineseDeviceSendsLanguageWithCountry() throws Exception {
        Locale.setDefault(Locale.SIMPLIFIED_CHINESE);

        JSONObject area = sendFromFlutter("GET_AREA_LANGUAGE_FUNCTION");

        assertEquals("zh-CN", area.getString("LANGUAGE"));
        assertTrue(area.getInt("PHRASE") < 100);
    }
}
