/*
 * Sends a TranslateRequest to the local backend and waits for either a map from each source text
 * to its translation or a Volley error. German must come back for both event texts, with the place
 * name kept as is. An unknown language code must end in an error with no map.
 */
package belmevo.app.commonbusinesslayer.Translate.core;

import android.os.Looper;

import com.android.volley.VolleyError;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Map;

import backend.BackendRule;
import belmevo.app.fundamental.NetworkCommunication.NetworkCommunicator;
import belmevo.app.fundamental.NetworkCommunication.RequestManager;
import common.base.tools.context.ApplicationContextProvider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TranslateRequestTest {
    @ClassRule
    public static final BackendRule BACKEND = new BackendRule();
    private Map<String, String> translations;
    private VolleyError error;

    private void translate(String language, String... texts) throws InterruptedException {
        // Initialised on every call; each request gets its own RequestManager and communicator.
        ApplicationContextProvider.init(RuntimeEnvironment.getApplication());
        new RequestManager(RuntimeEnvironment.getApplication(), new NetworkCommunicator()).addRequest(
                new TranslateRequest(new TranslateConfiguration(), language, Arrays.asList(texts),
                        response -> translations = response, e -> error = e));
        // Stops at the first answer of either kind, or after about five seconds.
        for (int i = 0; i < 500 && translations == null && error == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void eventTextsComeBackTranslated() throws Exception {
        translate("de", "Arrived in the destination country", "Delivered, Munich");

        assertEquals("Angekommen im dem Ziel Land", translations.get("Arrived in the destination country"));
        assertEquals("Zugestellt, Munich", translations.get("Delivered, Munich"));
    }

    @Test
    public void unknownLanguageFails() throws Exception {
        translate("xx", "Posted");

        assertNull(translations);
        assertNotNull(error);
    }
}
