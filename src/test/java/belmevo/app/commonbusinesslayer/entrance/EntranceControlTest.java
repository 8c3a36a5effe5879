/*
 * Checks how EntranceControl picks the deals entrance route. The controls are built in start()
 * from the test preferences: the entrance begins on the bundled route, and one VersionController
 * check later fetches the entrance and route configs. After that fetch, the entrance follows the
 * config. Preferences must be seeded before start(), because the stores built there read them.
 * checkVersion drives the asynchronous fetch by idling the main looper until the reload listener
 * has fired twice.
 */
package belmevo.app.commonbusinesslayer.entrance;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendRule;
import base.app.framework.storage.PreferenceStore;
import belmevo.app.commonbusinesslayer.VersionControl.VersionController;
import belmevo.app.commonbusinesslayer.deal.site.SiteManager;
import belmevo.app.fundamental.NetworkCommunication.NetworkCommunicator;
import belmevo.app.fundamental.NetworkCommunication.NetworkManager;
import common.base.tools.context.ApplicationContextProvider;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EntranceControlTest {
    /**
     * Route expected whenever no config item applies to the user.
     */
    private static final String BUNDLED_ROUTE = "parcelapp://deals.parcel.example/main";
    @ClassRule
    public static final BackendRule BACKEND = new BackendRule();
    /**
     * One preferences file backs SiteManager, PreferenceStore and DealsCodeStore, so what a test
     * writes before start() is what all three see.
     */
    private SharedPreferences preferences;
    private VersionController versionController;
    private EntranceControl entranceControl;
    /**
     * Counts listener callbacks; checkVersion expects exactly two, one per fetched file.
     */
    private int reloads;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        ApplicationContextProvider.init(context);
        // Each test seeds this named file before calling start().
        preferences = context.getSharedPreferences("deals_test", Context.MODE_PRIVATE);
    }

    private void start() {
        // One NetworkManager and one VersionController are shared by both config controls, so a
        // single check() reaches both of them.
        NetworkManager network = new NetworkManager(RuntimeEnvironment.getApplication(), new NetworkCommunicator());
        versionController = new VersionController(network);
        entranceControl = new EntranceControl(new EntranceConfigControl(new SiteManager(preferences), network, versionController),
                new RouteControl(new PreferenceStore(preferences), network, versionController), new DealsCodeStore(preferences));
        // Counts every reload the entrance announces after it is built.
        entranceControl.addListener(() -> reloads++);
    }

    // The entrance reloads once per fetched file: the entrance config, then the route config.
    private void checkVersion() throws InterruptedException {
        versionController.check();
        // Polls at most 500 times with 10 ms sleeps, about 5 seconds, idling the main looper so
        // posted callbacks run, and stops once two reloads have arrived.
        for (int i = 0; i < 500 && reloads < 2; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // A timeout shows up here as a count below 2.
        assertEquals(2, reloads);
    }

    @Test
    public void dealsEntranceFollowsTheConfigHostAfterTheVersionCheck() throws Exception {
        preferences.edit().putInt("DEALS_PHRASE", 10).commit();
        start();
        // Before any version check, the bundled route is in use.
        assertEquals(BUNDLED_ROUTE, entranceControl.getCurrentEntrance().getRoute());

        checkVersion();

        assertEquals("parcelapp://deals.parcel.example/home?tab=top", entranceControl.getCurrentEntrance().getRoute());
        assertEquals(2, entranceControl.getCurrentEntrance().getCode());
        // The entrance counts as changed until recordMainEntrance is called, after which the same
        // entrance no longer reports a change.
        assertEquals(true, entranceControl.isEntranceChanged());
        entranceControl.recordMainEntrance();
        assertEquals(false, entranceControl.isEntranceChanged());
    }

    @Test
    public void userOutsideEveryDisplayRangeKeepsTheBundledEntrance() throws Exception {
        // The stand-in shows its "deals" item to buckets 0-49 only.
        preferences.edit().putInt("DEALS_PHRASE", 175).commit();
        start();

        checkVersion();

        // Both configs arrived, yet no item applies to this user, so the route stays bundled.
        assertEquals(BUNDLED_ROUTE, entranceControl.getCurrentEntrance().getRoute());
    }

    @Test
    public void cachedConfigWithoutDisplayListKeepsTheBundledEntrance() {
        // A cached entrance config of the cached route version, with items but no display list.
        preferences.edit().putString("SHARE_PREFERENCES_ENTRANCE_CONFIG",
                "{\"version\":3,\"items\":{\"deals\":{\"main\":{\"route\":\"parcelapp://deals.parcel.example/home\",\"code\":2}}}}")
                .putString("SHARE_PREFERENCES_ROUTE_CONFIG", "{\"version\":3}").commit();

        // No version check runs here; the result comes from the cached strings alone.
        start();

        // Without a display list no item is shown, so the bundled route stands.
        assertEquals(BUNDLED_ROUTE, entranceControl.getCurrentEntrance().getRoute());
    }
}
