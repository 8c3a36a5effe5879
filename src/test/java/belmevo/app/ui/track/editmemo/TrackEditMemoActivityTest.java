/*
 * Exercises a parcel's memo page end to end against a BackendRule server created for each test.
 * Setup resets the app component, installs a fresh CookieManager as the process default so URL
 * connections send the login cookie, and empties the local tracking store. logIn then seeds the
 * uid cookie and the user preferences and waits until the store holds NUMBER with a track info id.
 * Tests open the page, wait until its save button is enabled, act through its views, and read
 * results from the local store and by querying the server directly.
 */
package belmevo.app.ui.track.editmemo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.HttpCookie;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;

import app.core.text.MessageFormatter;
import app.deals.resources.R;
import app.tag.TagListFragment;
import backend.BackendRule;
import belmevo.app.trackingdal.TrackingDALModel;
import belmevo.app.trackingdal.TrackingDALRealmManager;
import belmevo.app.ui.main.YQMainActivity;
import lib.app.track.ui.component.AppComponent;
import lib.app.track.ui.component.FreshAppComponent;
import lib.common.feature.home.main.ui.HomeTabFragment;
import lib.common.feature.home.main.ui.HomeTabFragmentTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The memo page of a parcel, opened from a list row's menu, with the backend stand-in's order sync
 * holding the account's list. The account logs in as the order sync tests do: the cookie uid and
 * the user preferences.
 */
@RunWith(RobolectricTestRunner.class)
public class TrackEditMemoActivityTest {
    // A server per test: each starts from the account's stored parcels.
    @Rule
    public final BackendRule backend = new BackendRule();
    /**
     * The parcel the logged-in account holds on the server; logIn waits for it to appear in the
     * local store.
     */
    private static final String NUMBER = "RR123456785CN";
    /**
     * logIn adds the uid cookie here, and setUp installs this manager as the default handler, so
     * URL connections made during the test carry that cookie.
     */
    private final CookieManager cookies = new CookieManager();
    private TrackingDALRealmManager dal;

    @Before
    public void setUp() throws Exception {
        // Runs before the store is fetched, so the tracking store used below comes from the
        // component as it stands after the reset.
        FreshAppComponent.reset();
        CookieHandler.setDefault(cookies);
        dal = AppComponent.getInstance().getTrackingDal();
        // Deletes every stored model so each test starts from an empty local list.
        dal.deleteModels(dal.getAll().toArray(new TrackingDALModel[0]));
    }

    @After
    public void tearDown() {
        // Clears the process-wide cookie handler so this test's cookies do not reach later tests.
        CookieHandler.setDefault(null);
    }

    private void logIn() throws Exception {
        // This uid matches the Cookie header that serverInfo sends, so both read the same account.
        HttpCookie cookie = new HttpCookie("uid", "1001");
        cookie.setPath("/");
        cookies.getCookieStore().add(URI.create(System.getProperty("backend.url")), cookie);
        // commit() writes synchronously, so the preferences are in place before the sync service
        // is fetched on the next line.
        RuntimeEnvironment.getApplication().getSharedPreferences("user", Context.MODE_PRIVATE).edit()
                .putInt("status", 4).putString("uid", "1001").commit();
        AppComponent.getInstance().getSyncService();
        waitFor(() -> dal.findByTrackNo(NUMBER) != null && dal.findByTrackNo(NUMBER).getTrackInfoID() != null);
    }

    private static void waitFor(Callable<Boolean> condition) throws Exception {
        // Polls at most 500 times, idling the main looper each round so posted callbacks run and
        // sleeping 10 ms, which allows about five seconds. The final assert turns a timeout into a
        // test failure.
        for (int i = 0; i < 500 && !condition.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(condition.call());
    }

    private static TrackEditMemoActivity open(Intent intent) throws Exception {
        TrackEditMemoActivity memo = Robolectric.buildActivity(TrackEditMemoActivity.class, intent).setup().get();
        // An enabled save button is the page's ready signal, and every caller waits for it before
        // touching the page.
        waitFor(() -> memo.findViewById(R.id.save).isEnabled());
        return memo;
    }

    private static Intent memoIntent() {
        return new Intent(RuntimeEnvironment.getApplication(), TrackEditMemoActivity.class).putExtra("trackNo", NUMBER);
    }

    /** The account's list as the server holds it. */
    private static JsonObject serverInfo() throws Exception {
        // Reads the account's list straight from the server rather than through the app, which
        // proves that a save reached it.
        URL url = new URL(System.getProperty("backend.url") + "sync.service.example/trackapi/GetTrackInfos");
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setRequestMethod("POST");
        connection.setRequestProperty("Cookie", "uid=1001");
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write("{}".getBytes(StandardCharsets.UTF_8));
        }
        try (InputStreamReader in = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
            // Returns the entry keyed by NUMBER under data.trackInfos, where the server keeps
            // per-parcel fields such as trackNoAlias and tagType.
            return JsonParser.parseReader(in).getAsJsonObject().getAsJsonObject("data")
                    .getAsJsonObject("trackInfos").getAsJsonObject(NUMBER);
        }
    }

    private static View firstRow(HomeTabFragment tab) {
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = tab.getView().findViewById(R.id.pager);
        // Takes row 0 of the list on the pager's first child. The idle before it lets pending list
        // updates bind.
        return ((ViewGroup) pager.getChildAt(0).findViewById(R.id.recycler_view)).getChildAt(0);
    }

    @Test
    public void editFromTheListSavesMemoAndTagToTheServerAndTheRow() throws Exception {
        logIn();
        FragmentActivity main = Robolectric.buildActivity(YQMainActivity.class).setup().get();
        // The extra layout pass lets the main ViewPager attach its page fragments, so the
        // HomeTabFragment can be found.
        main.findViewById(belmevo.app.R.id.view_pager).requestLayout();
        shadowOf(Looper.getMainLooper()).idle();
        HomeTabFragment tab = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HomeTabFragment) tab = (HomeTabFragment) fragment;
        }
        firstRow(tab).findViewById(R.id.more).performClick();
        // The row's more button opens a popup window. The list inside it is the row menu, and its
        // first item starts the memo page.
        ListView menu = HomeTabFragmentTest.findList(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
        menu.performItemClick(menu.getAdapter().getView(0, null, menu), 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(TrackEditMemoActivity.class.getName(), started.getComponent().getClassName());

        TrackEditMemoActivity memo = open(started);
        TextView input = memo.findViewById(R.id.memo_input);
        input.setText("Birthday gift");
        // The tag opens the tag list, whose pick comes back as 10004.
        memo.findViewById(R.id.tag).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent tagList = shadowOf(memo).getNextStartedActivity();
        assertEquals(TagListFragment.class.getName(), tagList.getStringExtra("CLASS_NAME"));
        // Answers the tag list as if tag key 4 was chosen; the page must then show that tag's
        // name.
        shadowOf(memo).receiveResult(tagList, Activity.RESULT_OK, new Intent().putExtra("tagKey", 4));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Gifts", ((TextView) memo.findViewById(R.id.tag)).getText().toString());

        memo.findViewById(R.id.save).performClick();
        // Waits for the page to finish before checking its result, the server entry and the home
        // row. The row must now show the memo in place of the number.
        waitFor(memo::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(memo).getResultCode());
        JsonObject info = serverInfo();
        assertEquals("Birthday gift", info.get("trackNoAlias").getAsString());
        assertEquals(4, info.get("tagType").getAsInt());
        assertEquals("Birthday gift", ((TextView) firstRow(tab).findViewById(R.id.track_no)).getText().toString());
    }

    @Test
    public void numberNotYetSyncedLoadsOnceTheSyncHasSentIt() throws Exception {
        logIn();
        // This local row starts with no track info id. open returns only once save is enabled, and
        // by then the sync must have supplied the id.
        TrackingDALModel model = dal.resetModel(new TrackingDALModel());
        model.setTrackNo("LOCAL12345");
        dal.copyOrUpdate(model);

        open(new Intent(RuntimeEnvironment.getApplication(), TrackEditMemoActivity.class).putExtra("trackNo", "LOCAL12345"));

        assertTrue(dal.findByTrackNo("LOCAL12345").getTrackInfoID() != null);
    }

    @Test
    public void loggedOutShowsItsMessage() throws Exception {
        // No logIn here: there is no uid cookie and no user preference, only a local row for
        // NUMBER.
        TrackingDALModel model = dal.resetModel(new TrackingDALModel());
        model.setTrackNo(NUMBER);
        dal.copyOrUpdate(model);

        TrackEditMemoActivity memo = Robolectric.buildActivity(TrackEditMemoActivity.class, memoIntent()).setup().get();
        // Uses Robolectric's setup directly rather than open, because the save button must stay
        // disabled without a login.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("未登录", ShadowToast.getTextOfLatestToast());
        assertFalse(memo.findViewById(R.id.save).isEnabled());
    }

    @Test
    public void memoOverTwoHundredCharactersIsRefused() throws Exception {
        logIn();
        TrackEditMemoActivity memo = open(memoIntent());
        StringBuilder text = new StringBuilder();
        // Builds 201 characters, one more than the 200 that is formatted into the expected
        // message.
        for (int i = 0; i < 201; i++) text.append('m');
        memo.getViewModel().memo.set(text.toString());

        memo.findViewById(R.id.save).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(new MessageFormatter().format(-11010201, 200), ShadowToast.getTextOfLatestToast());
        assertFalse(memo.isFinishing());
        // A refused memo must build no update request and must leave the server entry without
        // trackNoAlias.
        assertNull(memo.getViewModel().updateRequest.get());
        assertFalse(serverInfo().has("trackNoAlias"));
    }
}
