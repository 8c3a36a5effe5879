/*
 * Sends JSON API requests through a RequestManager to the local backend and checks what comes
 * back: a parsed response with its code and data, or a Volley error. It also checks the log lines
 * under the ApiStat and Analytics tags, which depend on the two listeners attached to the
 * communicator in setUp. One backend serves the whole class. The last test points backend.url at a
 * closed port and then puts it back.
 */
package belmevo.app.backend.common.network.api;

import android.os.Looper;

import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.net.ServerSocket;
import java.util.Collections;
import java.util.Map;

import backend.BackendServer;
import belmevo.app.backend.common.CommonConfiguration;
import belmevo.app.backend.common.network.ApiErrorListener;
import belmevo.app.backend.common.network.NetworkStatListener;
import belmevo.app.backend.common.network.request.RequestDescriptor;
import belmevo.app.fundamental.NetworkCommunication.NetworkCommunicator;
import belmevo.app.fundamental.NetworkCommunication.RequestManager;
import common.base.tools.context.ApplicationContextProvider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class JsonApiRequestTest {
    private static BackendServer server;
    private final CommonConfiguration config = new CommonConfiguration();
    private RequestManager requestManager;
    /**
     * A raw Map, so JSON values land in whatever types the parser picks; see the countryId check.
     */
    private ApiResponse<Map> response;
    private VolleyError error;
    /**
     * Set for every finished request, successful or failed, so send can wait for either outcome.
     */
    private boolean finished;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = BackendServer.start(0);
        System.setProperty("backend.url", server.getUrl());
    }

    @AfterClass
    public static void stopBackend() {
        System.clearProperty("backend.url");
        server.stop();
    }

    @Before
    public void setUp() {
        ApplicationContextProvider.init(RuntimeEnvironment.getApplication());
        NetworkCommunicator communicator = new NetworkCommunicator();
        // Neither listener is kept; both are built on the communicator that the requests go
        // through.
        new ApiErrorListener(communicator);
        new NetworkStatListener(communicator);
        communicator.addRequestFinishedListener(new RequestQueue.RequestFinishedListener<Object>() {
            @Override
            public void onRequestFinished(Request<Object> request) {
                finished = true;
            }
        });
        requestManager = new RequestManager(RuntimeEnvironment.getApplication(), communicator);
    }

    private void send(String apiName, Object param) throws InterruptedException {
        // The common URL is taken when send runs; the closed-port test relies on a changed
        // backend.url applying to the next request.
        RequestBody body = new JsonRequestBody(new RequestDescriptor(config.getCommonUrl(), apiName, "a1.0"), param);
        requestManager.addRequest(new JsonApiRequest<>(body, Map.class,
                new JsonApiRequest.ResponseListener<Map>() {
                    @Override
                    public void onResponse(ApiResponse<Map> apiResponse) {
                        response = apiResponse;
                    }
                }, volleyError -> error = volleyError, config));
        // Waits about five seconds at most; assertTrue then fails the test directly instead of
        // leaving later asserts to trip on null.
        for (int i = 0; i < 500 && !finished; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(finished);
    }

    private static String logs(String tag) {
        // One line per message, so contains can match any single log entry.
        StringBuilder text = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            text.append(item.msg).append('\n');
        }
        return text.toString();
    }

    @Test
    public void countryOfTheCallerIsParsed() throws Exception {
        send("GetCountryByIp", Collections.emptyMap());

        assertEquals(0, response.getCode());
        assertEquals("CN", response.getData().get("code"));
        // assertEquals on objects compares boxed types, so the expected 86.0 requires countryId to
        // be parsed as a Double.
        assertEquals(86.0, response.getData().get("countryId"));
        assertTrue(logs("ApiStat").contains("GetCountryByIp 成功"));
    }

    @Test
    public void errorCodeIsReported() throws Exception {
        // This call gets an error code back, yet the answer still goes to the response listener
        // rather than the error listener.
        send("GetCountryByName", Collections.emptyMap());

        assertEquals(-10000001, response.getCode());
        assertTrue(logs("Analytics").contains("GetCountryByName / 服务器返回异常_-10000001"));
    }

    @Test
    public void emptyBodyIsParseError() throws Exception {
        // A null param yields no response and a ParseError.
        send("GetCountryByIp", null);

        assertNull(response);
        assertTrue(error instanceof ParseError);
        assertTrue(logs("Analytics").contains("GetCountryByIp / 没有返回内容"));
    }

    @Test
    public void refusedConnectionReachesErrorListener() throws Exception {
        int closedPort;
        // Binds a free port and closes it again, leaving a port with nothing listening.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        System.setProperty("backend.url", "http://127.0.0.1:" + closedPort + "/");
        try {
            send("GetCountryByIp", Collections.emptyMap());
        } finally {
            // Restored in finally, so the backend URL is back even if send fails its own
            // assertion.
            System.setProperty("backend.url", server.getUrl());
        }

        // The refused connection reaches the error listener and is logged under both tags.
        assertTrue(error instanceof NoConnectionError);
        assertTrue(logs("Analytics").contains("GetCountryByIp / 没有返回内容"));
        assertTrue(logs("ApiStat").contains("GetCountryByIp 失败：class com.android.volley.NoConnectionError"));
    }
}
