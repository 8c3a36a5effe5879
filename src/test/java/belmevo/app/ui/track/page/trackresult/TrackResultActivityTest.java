/*
 * Exercises the page that shows a stored number's tracking results, with a BackendRule server
 * answering its queries. Each test stores numbers in the tracking store, then opens the page
 * either with the intent the list's TrackNavigator starts or with a view link; open builds it and
 * blocks in waitUntil, which spins the main looper until a carrier-store condition holds or about
 * five seconds pass. shownTexts and shownView lay the pager out and pick the child whose left edge
 * equals the pager's scroll offset, which is the page on screen. Menus are found as the
 * application's latest PopupWindow. Every test runs under German as the default locale; tearDown
 * puts the earlier locale back.
 */
package belmevo.app.ui.track.page.trackresult;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

import app.ui.navigation.TrackNavigator;
import backend.BackendRule;
import belmevo.app.R;
import belmevo.app.fundamental.Tools.SingleUIEvent;
import belmevo.app.trackingdal.TrackingDALModel;
import belmevo.app.ui.track.editmemo.TrackEditMemoActivity;
import belmevo.app.ui.track.trackcode.QRCodeActivity;
import belmevo.app.uikit.utils.navigation.NavigationTarget;
import lib.app.track.ui.component.AppComponent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The result page of stored numbers, opened as the list opens it (TrackNavigator 10001) or by its
 * link, with the backend stand-in answering the queries.
 */
@RunWith(RobolectricTestRunner.class)
public class TrackResultActivityTest {
    /**
     * A class rule, so one backend serves every test in this class.
     */
    @ClassRule
    public static final BackendRule BACKEND = new BackendRule();
    /**
     * JUnit builds a new instance for each test, so this holds the default locale as it was before
     * setUp changes it.
     */
    private final Locale locale = Locale.getDefault();
    private TrackResultActivity activity;

    @Before
    public void setUp() {
        Locale.setDefault(Locale.GERMAN);
    }

    @After
    public void tearDown() {
        Locale.setDefault(locale);
    }

    private static void store(String trackNo, Date updated) {
        // A fresh active, unread row in state 0; copyOrUpdate overwrites any row already stored
        // for the same number.
        TrackingDALModel model = new TrackingDALModel();
        model.setTrackNo(trackNo);
        model.setLatestUpdateTime(updated);
        model.setArchived(false);
        model.setHadRead(false);
        model.setShowTranslateResult(false);
        model.setPackageState(0);
        AppComponent.getInstance().getTrackingDal().copyOrUpdate(model);
    }

    /** The intent the list's navigator starts for a tapped number. */
    private static Intent navigatorIntent(String trackNo) {
        // A throwaway activity hosts the navigator, because TrackNavigator needs an activity to
        // start the page from.
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        SingleUIEvent<NavigationTarget> event = new SingleUIEvent<>();
        new TrackNavigator(host.get(), event);
        // Setting the event's value makes the navigator start its target; Robolectric records that
        // start instead of running it, and the recorded intent is returned, or null if nothing was
        // started.
        event.setValue(new NavigationTarget(10001, trackNo));
        return shadowOf(host.get()).getNextStartedActivity();
    }

    private void open(Intent intent) throws Exception {
        activity = Robolectric.buildActivity(TrackResultActivity.class, intent).setup().get();
        // Setup only starts the queries, so the test blocks here until the answers have been
        // handled on the main looper.
        waitUntil(() -> AppComponent.getInstance().getCarrierStore().getCarriers().isEmpty());
    }

    private ViewPager pager() {
        return activity.findViewById(R.id.view_pager);
    }

    /** The texts of the page the pager shows. */
    private List<String> shownTexts() {
        ViewPager pager = pager();
        pager.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        // Only after a measure and layout do the pager's children have positions, which the
        // left-edge check below needs; with no match the list comes back empty.
        pager.layout(0, 0, 480, 800);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.getLeft() == pager.getScrollX()) {
                collect(page, texts);
            }
        }
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A view that is not VISIBLE hides its whole subtree, so its texts are not collected.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private static void waitUntil(Callable<Boolean> done) throws Exception {
        // At most 500 rounds of idling and a 10 ms sleep, about five seconds; a condition still
        // false at the end does not fail here, and the test's own assertion reports it.
        for (int i = 0; i < 500 && !done.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // One last idle runs the tasks posted by the round that made the condition true.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tappedNumberShowsItsEventsFromTheServer() throws Exception {
        store("RR123456785CN", new Date());
        open(navigatorIntent("RR123456785CN"));

        List<String> texts = shownTexts();
        // Each event row reads as its time, a line break, then the place and the event text.
        assertTrue(texts.toString(), texts.contains("2024-03-06 07:05\nFrankfurt, Arrived in the destination country"));
        assertTrue(texts.contains("2024-03-01 09:12\nShenzhen, Posted"));
    }

    @Test
    public void swipeShowsTheNextNumber() throws Exception {
        store("LX987654321DE", new Date());
        store("RR123456785CN", new Date());
        open(navigatorIntent("RR123456785CN"));
        List<String> numbers = activity.getViewModel().trackNoList.get();
        // The position comes from the view model's own list order, not from the order the numbers
        // were stored in.
        int next = numbers.indexOf("LX987654321DE");

        // Switching pages without animation moves the scroll offset at once, so shownTexts finds
        // the new page right after the wait.
        pager().setCurrentItem(next, false);
        waitUntil(() -> AppComponent.getInstance().getCarrierStore().getCarriers().isEmpty());

        assertEquals("LX987654321DE", activity.getViewModel().currentTrackNo.get());
        assertTrue(shownTexts().toString(), shownTexts().contains("2024-02-22 15:10\nMunich, Delivered"));
    }

    @Test
    public void translateShowsTheTranslatedEvents() throws Exception {
        store("LX987654321DE", new Date());
        // The link carries the number in lower case, while the store holds it in upper case.
        open(new Intent(Intent.ACTION_VIEW, Uri.parse("parcelapp://m.parcel.example/result?nums=lx987654321de")));

        activity.findViewById(R.id.translate_button).performClick(); // opening the page showed the hint
        // Translating needs another round trip, so the test polls the shown texts until the
        // translated event appears.
        waitUntil(() -> shownTexts().contains("2024-02-22 15:10\nMunich, Zugestellt"));

        assertTrue(shownTexts().toString(), shownTexts().contains("2024-02-22 15:10\nMunich, Zugestellt"));
    }

    @Test
    public void numberTheServerDoesNotKnowShowsTheErrorRows() throws Exception {
        store("ZZ000000001XX", new Date());
        open(navigatorIntent("ZZ000000001XX"));

        List<String> texts = shownTexts();
        // A number the server cannot answer shows an error text and a Retry row instead of events.
        assertTrue(texts.toString(), texts.contains("Failed to load"));
        assertTrue(texts.contains("Retry"));
    }

    /** The view of this id on the page the pager shows. */
    private View shownView(int id) {
        View view = null;
        for (int i = 0; i < pager().getChildCount(); i++) {
            // When several children match, the last one wins; with no match the result is null.
            if (pager().getChildAt(i).getLeft() == pager().getScrollX()) {
                view = pager().getChildAt(i).findViewById(id);
            }
        }
        return view;
    }

    /** Opens the menu of this button and taps its item of that title. */
    private void chooseFromMenu(int button, String title) {
        shownView(button).performClick();
        chooseFromOpenMenu(title);
    }

    /** Taps the item of that title in the menu already open. */
    private void chooseFromOpenMenu(String title) {
        PopupWindow menu = shadowOf(activity.getApplication()).getLatestPopupWindow();
        View content = menu.getContentView();
        // The popup's content is either the ListView itself or a group whose first child is that
        // list.
        ListView items = (ListView) (content instanceof ListView ? content : ((ViewGroup) content).getChildAt(0));
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if (title.equals(items.getAdapter().getItem(i).toString())) {
                // Every item with that title is clicked, and a null view is passed, which the
                // menu's listener accepts.
                items.performItemClick(null, i, items.getAdapter().getItemId(i));
            }
        }
    }

    @Test
    public void moreOnTheWaitingPanelOpensTheMemoPage() throws Exception {
        store("RR123456785CN", new Date());
        // Built directly instead of through open, so the test does not wait and the number is
        // still waiting for its answer when the menu is used.
        activity = Robolectric.buildActivity(TrackResultActivity.class, navigatorIntent("RR123456785CN")).setup().get();
        shownTexts(); // lays the page out while the number still waits for its answer

        chooseFromMenu(R.id.toolbar, "Memo");

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(TrackEditMemoActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("RR123456785CN", started.getStringExtra("trackNo"));
    }

    @Test
    public void qrCodeFromTheLoadedResultsMenuOpensTheQrPage() throws Exception {
        store("RR123456785CN", new Date());
        open(navigatorIntent("RR123456785CN"));
        shownTexts();

        // Once results have loaded, the actions sit behind the page's own more button rather than
        // the toolbar menu.
        chooseFromMenu(R.id.more, "QR code");

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(QRCodeActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("RR123456785CN", started.getStringExtra("trackNo"));
    }

    @Test
    public void retryOnAFailedNumberQueriesItAgain() throws Exception {
        // Queries still pending from earlier tests must finish first, or one of them could answer
        // this number.
        waitUntil(() -> AppComponent.getInstance().getTrackResultManager().getPendingRequests().isEmpty());
        String backend = System.getProperty("backend.url");
        // Port 0 asks for a free port; the socket is closed as soon as the try block ends, so the
        // backend URL points at a port where nothing listens and the first query fails.
        try (ServerSocket socket = new ServerSocket(0)) {
            System.setProperty("backend.url", "http://127.0.0.1:" + socket.getLocalPort() + "/");
        }
        store("LX987654321DE", new Date());
        open(navigatorIntent("LX987654321DE"));
        // The real backend URL is put back before Retry is tapped, so the second query reaches the
        // server.
        System.setProperty("backend.url", backend);
        assertTrue(shownTexts().toString(), shownTexts().contains("Retry"));

        RecyclerView rows = (RecyclerView) shownView(R.id.recycler_view);
        for (int i = 0; i < rows.getChildCount(); i++) {
            // The Retry row is a TextView placed directly in the RecyclerView, so it is matched by
            // its text.
            if (rows.getChildAt(i) instanceof TextView && "Retry".equals(((TextView) rows.getChildAt(i)).getText().toString())) {
                rows.getChildAt(i).performClick();
            }
        }
        waitUntil(() -> AppComponent.getInstance().getCarrierStore().getCarriers().isEmpty());

        assertTrue(shownTexts().toString(), shownTexts().contains("2024-02-22 15:10\nMunich, Delivered"));
    }

    @Test
    public void restoreOfANumberDeletedWhileItsMenuIsOpenKeepsThePage() throws Exception {
        store("LX987654321DE", new Date());
        store("RR123456785CN", new Date());
        for (String trackNo : new String[]{"LX987654321DE", "RR123456785CN"}) {
            TrackingDALModel model = AppComponent.getInstance().getTrackingDal().findByTrackNo(trackNo);
            // Both numbers are archived first, so the more menu offers Restore.
            model.setArchived(true);
            AppComponent.getInstance().getTrackingDal().copyOrUpdate(model);
        }
        open(navigatorIntent("RR123456785CN"));
        shownTexts();
        shownView(R.id.more).performClick();

        // The number leaves the store (another device's sync) while the menu is open.
        AppComponent.getInstance().getTrackingDal().deleteByKeys("RR123456785CN");
        shadowOf(Looper.getMainLooper()).idle();
        // Restoring a number that has already left the store must leave the page open, leave the
        // deleted number gone and touch no other row.
        chooseFromOpenMenu("Restore");
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(activity.isFinishing());
        assertNull(AppComponent.getInstance().getTrackingDal().findByTrackNo("RR123456785CN"));
        assertTrue(AppComponent.getInstance().getTrackingDal().findByTrackNo("LX987654321DE").getArchived());
    }

    @Test
    public void archiveConfirmedAfterTheNumberWasDeletedKeepsThePage() throws Exception {
        store("LX987654321DE", new Date());
        store("RR123456785CN", new Date());
        // With the hint enabled, the first archive tap asks for confirmation, which leaves a gap
        // in which the number can be deleted.
        AppComponent.getInstance().getCategoryRepository().setArchiveHint(true);
        open(navigatorIntent("RR123456785CN"));
        shownTexts();
        shownView(R.id.archive).performClick(); // the first archive asks first
        shadowOf(Looper.getMainLooper()).idle();

        AppComponent.getInstance().getTrackingDal().deleteByKeys("RR123456785CN");
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(activity.isFinishing());
        assertNull(AppComponent.getInstance().getTrackingDal().findByTrackNo("RR123456785CN"));
        // Confirming after the deletion archives nothing, not even the other number still in the
        // store.
        assertFalse(AppComponent.getInstance().getTrackingDal().findByTrackNo("LX987654321DE").getArchived());
    }
}
