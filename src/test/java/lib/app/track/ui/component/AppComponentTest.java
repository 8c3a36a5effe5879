/*
 * Points the backend at a local port that nothing listens on and starts a track refresh through
 * AppComponent's TrackResultManager. It waits until the manager's pending requests drain, then
 * checks the Robolectric log. The ApiStat tag must show the failed TrackResult with Volley's
 * NoConnectionError, and the Analytics tag must show a timing entry for the call.
 */
package lib.app.track.ui.component;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.net.ServerSocket;
import java.util.Collections;

import belmevo.app.trackingdal.TrackingDALModel;

/**
 * The track screens' queues report to the API listeners that the app registers at start.
 */
@RunWith(RobolectricTestRunner.class)
public class AppComponentTest {
    @After
    public void tearDown() {
        // Removing the property means later tests fall back to their normal backend address.
        System.clearProperty("backend.url");
    }

    private static String logs(String tag) {
        // Joins every message logged under the tag, one per line; the text also serves as the
        // failure message.
        StringBuilder text = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            text.append(item.msg).append('\n');
        }
        return text.toString();
    }

    @Test
    public void failingTrackingQueryIsReported() throws Exception {
        // Port 0 gets a free port, and try-with-resources closes the socket before the request, so
        // the connection is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            System.setProperty("backend.url", "http://127.0.0.1:" + socket.getLocalPort() + "/");
        }
        // Only the track number is set on the model sent for refresh.
        TrackingDALModel model = new TrackingDALModel();
        model.setTrackNo("RR000000017CN");
        AppComponent.getInstance().getTrackResultManager().refreshTracks(Collections.singletonList(model));
        // Bounded at 500 rounds of about 10 ms while requests are still pending.
        for (int i = 0; i < 500 && !AppComponent.getInstance().getTrackResultManager().getPendingRequests().isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        assertTrue(logs("ApiStat"), logs("ApiStat").contains("TrackResult 失败：class com.android.volley.NoConnectionError"));
        assertTrue(logs("Analytics"), logs("Analytics").contains("网络耗时 / www.shipments.example / TrackResult"));
    }
}
