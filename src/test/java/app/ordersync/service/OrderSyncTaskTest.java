/*
 * Runs one sync round at a time against the local backend with hand-built parts. A SyncRequester
 * fetches and hands each batch to an OrderSyncTask, whose callback stores the finished batch. Both
 * share one api, one queue and the two Realm stores, so what the task writes is what the test
 * reads back. The test logs in by adding a uid cookie; without it the requester's error listener
 * ends the round.
 */
package app.ordersync.service;

import android.os.Looper;

import com.android.volley.VolleyError;

import org.junit.After;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.HttpCookie;
import java.net.URI;
import java.util.Collections;

import app.core.business.ordersync.api.OrderSyncRequestQueue;
import app.core.business.ordersync.api.TrackInfoRequester;
import app.core.business.ordersync.service.model.SyncBatch;
import app.core.business.ordersync.service.request.SyncListener;
import app.core.business.ordersync.service.request.SyncRequester;
import backend.BackendRule;
import belmevo.app.fundamental.Tools.ListMapper;
import belmevo.app.fundamental.NetworkCommunication.NetworkCommunicator;
import belmevo.app.ordersyncdal.OrderSyncDALRealmManager;
import belmevo.app.trackingdal.TrackingDALModel;
import belmevo.app.trackingdal.TrackingDALRealmManager;
import common.base.tools.context.ApplicationContextProvider;
import io.realm.Realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OrderSyncTaskTest {
    @ClassRule
    public static final BackendRule BACKEND = new BackendRule();
    private final CookieManager cookies = new CookieManager();
    private TrackingDALRealmManager trackingDal;
    private OrderSyncDALRealmManager orderSyncDal;
    /**
     * Set by the task's callback; null means the round has not finished.
     */
    private SyncBatch finished;
    /**
     * Set by the requester's listener and never reset here; each test starts from a new instance.
     */
    private VolleyError error;

    @Before
    public void setUp() {
        ApplicationContextProvider.init(RuntimeEnvironment.getApplication());
        Realm.init(RuntimeEnvironment.getApplication());
        trackingDal = new TrackingDALRealmManager();
        orderSyncDal = new OrderSyncDALRealmManager();
        CookieHandler.setDefault(cookies);
    }

    @After
    public void tearDown() {
        CookieHandler.setDefault(null);
    }

    /**
     * Scopes the cookie to the backend URL with path "/", so every API path there carries it.
     */
    private void logIn(String uid) {
        HttpCookie cookie = new HttpCookie("uid", uid);
        cookie.setPath("/");
        cookies.getCookieStore().add(URI.create(System.getProperty("backend.url")), cookie);
    }

    private void syncRound() throws InterruptedException {
        // Cleared so a second round in the same test waits for its own batch rather than returning
        // at once.
        finished = null;
        OrderSyncRequestQueue queue = new OrderSyncRequestQueue(RuntimeEnvironment.getApplication(), new NetworkCommunicator());
        TrackInfoRequester api = new TrackInfoRequester();
        OrderSyncTask task = new OrderSyncTask(api, queue, trackingDal, orderSyncDal);
        task.setCallback((isSucceed, batch) -> finished = batch);
        SyncRequester requester = new SyncRequester(api, queue, trackingDal, orderSyncDal);
        requester.setListener(new SyncListener() {
            @Override
            public void onError(VolleyError e) {
                error = e;
            }

            @Override
            public void onBatch(SyncBatch batch) {
                task.submit(batch);
            }
        });
        // Waits until the task reports or the requester fails. It stops anyway after 500 rounds of
        // looper idling plus a 10 ms sleep, about five seconds.
        requester.request();
        for (int i = 0; i < 500 && finished == null && error == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void syncRoundStoresAndReturnsTheList() throws Exception {
        logIn("1001");
        TrackingDALModel local = trackingDal.resetModel(new TrackingDALModel());
        local.setTrackNo("LOCAL12345");
        trackingDal.copyOrUpdate(local);

        syncRound();
        // Only the server's number counts as added, because LOCAL12345 was already in the store.
        assertEquals(Collections.singletonList("RR123456785CN"), ListMapper.map(finished.result.added, TrackingDALModel::getTrackNo));
        // One sync record per number: the local one and the one from the server.
        assertEquals(2, orderSyncDal.getAll().size());
        TrackingDALModel fromServer = trackingDal.findByTrackNo("RR123456785CN");
        assertEquals(3011, fromServer.getFirstCarrier());
        assertTrue(fromServer.getLatestEvent().contains("Arrived in the destination country"));

        // A second device with an empty list gets both back from the server.
        trackingDal.deleteAll();
        // Both stores are emptied so the next round starts from nothing; finding LOCAL12345
        // afterwards relies on the first round having sent it to the account.
        orderSyncDal.deleteAll();
        syncRound();
        assertEquals(2, finished.result.added.size());
        assertNotNull(trackingDal.findByTrackNo("LOCAL12345"));
    }

    @Test
    public void syncWithoutLoginFails() throws Exception {
        syncRound();

        // The callback never runs when the request fails.
        assertNull(finished);
        assertNotNull(error);
    }
}
