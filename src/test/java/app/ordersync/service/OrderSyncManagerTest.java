/*
 * Drives a whole login, sync and logout cycle of the order sync service against the local backend,
 * through the app component's shared tracking store and sync manager. Logging in takes two things:
 * a uid cookie for the backend and a "user" preference with a status and uid. The test polls the
 * store until the server's number appears, then checks the request log. It then clears the
 * preferences and polls until that number is gone. onEvent is the only writer of reported.
 */
package app.ordersync.service;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.HttpCookie;
import java.net.URI;
import java.util.List;

import app.core.business.ordersync.service.model.SyncResultEvent;
import backend.BackendRule;
import belmevo.app.fundamental.Tools.ListMapper;
import belmevo.app.ordersyncdal.OrderSyncDALRealmManager;
import belmevo.app.trackingdal.TrackingDALModel;
import belmevo.app.trackingdal.TrackingDALRealmManager;
import common.base.tools.context.ApplicationContextProvider;
import io.realm.Realm;
import lib.app.track.ui.component.AppComponent;
import lib.app.track.ui.component.FreshAppComponent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OrderSyncManagerTest {
    @ClassRule
    public static final BackendRule BACKEND = new BackendRule();
    /**
     * Installed as the process default in setUp, so HttpURLConnection-based requests send the uid
     * cookie added in the test.
     */
    private final CookieManager cookies = new CookieManager();
    private SyncResultEvent reported;

    @Before
    public void setUp() {
        ApplicationContextProvider.init(RuntimeEnvironment.getApplication());
        Realm.init(RuntimeEnvironment.getApplication());
        CookieHandler.setDefault(cookies);
    }

    @Before
    public void freshComponent() throws Exception {
        FreshAppComponent.reset();
    }

    @After
    public void tearDown() {
        // Unset after each test so later classes in the same JVM do not keep sending this class's
        // cookies.
        CookieHandler.setDefault(null);
    }

    public void onEvent(SyncResultEvent event) {
        reported = event;
    }

    /**
     * Polls until the presence of the server's number matches present, idling the main looper so
     * posted callbacks run. It gives up after 500 rounds of at least 10 ms, about five seconds,
     * and leaves the verdict to the assertion that follows.
     */
    private void waitFor(TrackingDALRealmManager trackingDal, boolean present) throws InterruptedException {
        for (int i = 0; i < 500 && (trackingDal.findByTrackNo("RR123456785CN") != null) != present; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void loginSyncsTheAccountsListAndLogoutRemovesIt() throws Exception {
        TrackingDALRealmManager trackingDal = AppComponent.getInstance().getTrackingDal();
        OrderSyncManager manager = AppComponent.getInstance().getSyncService();
        manager.register(this);
        // The local number is stored before login so the first round has something to upload.
        TrackingDALModel local = trackingDal.resetModel(new TrackingDALModel());
        local.setTrackNo("LOCAL12345");
        trackingDal.copyOrUpdate(local);

        HttpCookie cookie = new HttpCookie("uid", "1001");
        cookie.setPath("/");
        cookies.getCookieStore().add(URI.create(System.getProperty("backend.url")), cookie);
        SharedPreferences user = RuntimeEnvironment.getApplication().getSharedPreferences("user", Context.MODE_PRIVATE);
        // commit rather than apply, so the preferences are written before polling starts.
        user.edit().putInt("status", 4).putString("uid", "1001").commit();
        waitFor(trackingDal, true);
        assertNotNull(trackingDal.findByTrackNo("RR123456785CN"));
        // Each answered request of the round is reported, the one that ends it too.
        List<String> reports = ListMapper.map(ShadowLog.getLogsForTag("ApiStat"), log -> log.msg);
        assertTrue(reports.toString(), reports.contains("GetTrackInfos 成功") && reports.contains("SubmitChanges 成功"));

        // Cleared so the check after logout only counts an event reported after the logout.
        reported = null;
        user.edit().clear().commit();
        waitFor(trackingDal, false);
        assertNull(trackingDal.findByTrackNo("RR123456785CN"));
        assertNotNull(reported);
        // The local number reached the account too, so it leaves with it.
        assertNull(trackingDal.findByTrackNo("LOCAL12345"));
        // The sync bookkeeping table must be emptied along with the tracking rows.
        assertEquals(0, new OrderSyncDALRealmManager().getAll().size());
    }
}
