/*
 * Drives the multi-select edit screen of the tracking list against a BackendRule server shared by
 * the whole class. Each test seeds the local store with numbered models, opens the edit screen for
 * active or archived rows, taps rows by their shown number, and fires toolbar menu items by id. An
 * action that needs confirming opens a YQFragmentActivity for result. confirm builds that
 * activity, answers it through its AlertDialog and hands the result back. Outcomes are read from
 * the store, the toolbar title, toasts, the clipboard or the home list's pages.
 */
package belmevo.app.ui.track.page.trackedit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import backend.BackendRule;
import belmevo.app.R;
import belmevo.app.trackingdal.TrackingDALModel;
import belmevo.app.trackingdal.TrackingDALRealmManager;
import belmevo.app.ui.main.YQMainActivity;
import belmevo.app.uikit.activityandfragment.YQFragmentActivity;
import lib.app.track.ui.component.AppComponent;

@RunWith(RobolectricTestRunner.class)
public class TrackEditActivityTest {
    @ClassRule
    public static final BackendRule BACKEND = new BackendRule();
    private TrackingDALRealmManager dal;

    @Before
    public void setUp() {
        dal = AppComponent.getInstance().getTrackingDal();
        // The stand-in store outlives a test.
        dal.deleteModels(dal.getAll().toArray(new TrackingDALModel[0]));
        // Clears the filter held in the track main state so each test starts with no filter
        // applied.
        AppComponent.getInstance().getTrackMainState().applyFilter(null);
    }

    private void store(String trackNo, boolean archived) {
        // Each seeded row gets its number, its archived flag and the current time as its latest
        // update.
        TrackingDALModel model = dal.resetModel(new TrackingDALModel());
        model.setTrackNo(trackNo);
        model.setArchived(archived);
        model.setLatestUpdateTime(new Date());
        dal.copyOrUpdate(model);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Activity open(Intent intent) {
        Activity activity = Robolectric.buildActivity(TrackEditActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    private static Activity open(boolean active) {
        // The isActive extra picks which rows the screen edits: true for active rows, false for
        // archived ones, as the restore test relies on.
        return open(new Intent(RuntimeEnvironment.getApplication(), TrackEditActivity.class).putExtra("isActive", active));
    }

    /**
     * Depth-first search for the first view of the given type, checking the starting view itself
     * too. Unlike a text search, it does not skip hidden views.
     */
    private static View find(View view, Class<?> type) {
        if (type.isInstance(view)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the rows showing these numbers. */
    private static void tap(Activity activity, String... trackNos) {
        RecyclerView list = (RecyclerView) find(activity.findViewById(R.id.recycler_view), RecyclerView.class);
        for (String trackNo : trackNos) {
            // Clicks every laid-out row whose number matches, then idles after each number so the
            // selection updates before the next one.
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView number = list.getChildAt(i).findViewById(R.id.track_no);
                if (trackNo.equals(number.getText().toString())) list.getChildAt(i).performClick();
            }
            idle();
        }
    }

    private static Toolbar toolbar(Activity activity) {
        return (Toolbar) find(activity.findViewById(R.id.appbar), Toolbar.class);
    }

    private static void menu(Activity activity, int id) {
        // Runs the menu item by id without showing the menu; the idle lets its result post.
        toolbar(activity).getMenu().performIdentifierAction(id, 0);
        idle();
    }

    /** Confirms the dialog the screen opened and hands its answer back. */
    private static void confirm(Activity activity) {
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        // The confirm dialog lives in a host activity started for result. Building the host from
        // the request shows the dialog, and its positive button sets the result that is sent back.
        Activity host = Robolectric.buildActivity(YQFragmentActivity.class, request.intent).setup().get();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        shadowOf(activity).receiveResult(request.intent, shadowOf(host).getResultCode(), shadowOf(host).getResultIntent());
        idle();
    }

    @Test
    public void archiveFromTheHomeListMovesTheSelectedRowsToTheArchivedTab() {
        store("EDIT0001", false);
        store("EDIT0002", false);
        store("EDIT0003", false);
        Activity home = Robolectric.buildActivity(YQMainActivity.class).setup().get();
        home.findViewById(R.id.view_pager).requestLayout();
        idle();
        home.findViewById(R.id.edit_track).performClick();

        Activity edit = open(shadowOf(home).getNextStartedActivity());
        tap(edit, "EDIT0001", "EDIT0003");
        // The title reads selected over total: two of the three rows.
        assertEquals("2/3", toolbar(edit).getTitle().toString());
        menu(edit, 1);
        // Archiving waits for the confirm, and once it is confirmed the edit screen finishes.
        confirm(edit);

        assertTrue(edit.isFinishing());
        assertEquals(Arrays.asList("EDIT0002"), numbers(home, 0));
        List<String> archived = numbers(home, 1);
        // The archived numbers are sorted so the check does not depend on their order on screen.
        Collections.sort(archived);
        assertEquals(Arrays.asList("EDIT0001", "EDIT0003"), archived);
    }

    /** The numbers the home list's page shows, top to bottom. */
    private static List<String> numbers(Activity home, int page) {
        idle();
        ViewPager pager = home.findViewById(R.id.pager);
        // The pager's child at the page index holds that tab's list.
        RecyclerView list = (RecyclerView) find(pager.getChildAt(page), RecyclerView.class);
        // laid out tall enough for every row
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        List<String> numbers = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView number = list.getChildAt(i).findViewById(R.id.track_no);
            // Children without a track_no view are skipped, so other row kinds are ignored.
            if (number != null) numbers.add(number.getText().toString());
        }
        return numbers;
    }

    @Test
    public void deleteRemovesTheRowOnlyAfterItsConfirm() {
        store("EDIT0004", false);
        store("EDIT0005", false);
        Activity edit = open(true);

        tap(edit, "EDIT0004");
        menu(edit, 3);
        // The menu action alone deletes nothing; the row stays until the dialog is confirmed.
        assertNotNull(dal.findByTrackNo("EDIT0004"));
        confirm(edit);

        assertNull(dal.findByTrackNo("EDIT0004"));
        assertNotNull(dal.findByTrackNo("EDIT0005"));
    }

    @Test
    public void backingOutOfTheDeleteConfirmKeepsTheRows() {
        store("EDIT0009", false);
        Activity edit = open(true);

        tap(edit, "EDIT0009");
        menu(edit, 3);
        ShadowActivity.IntentForResult request = shadowOf(edit).getNextStartedActivityForResult();
        Activity host = Robolectric.buildActivity(YQFragmentActivity.class, request.intent).setup().get();
        idle();
        // Backing out of the host cancels it, and that cancel result is handed back to the edit
        // screen.
        host.onBackPressed();
        shadowOf(edit).receiveResult(request.intent, shadowOf(host).getResultCode(), shadowOf(host).getResultIntent());
        idle();

        assertEquals(Activity.RESULT_CANCELED, shadowOf(host).getResultCode());
        assertNotNull(dal.findByTrackNo("EDIT0009"));
        // The selection survives: one of one row is still selected.
        assertEquals("1/1", toolbar(edit).getTitle().toString());
    }

    @Test
    public void restorePastTheActiveLimitShowsItsMessage() {
        // Fills the active list to exactly the quota, so restoring one archived row would exceed
        // it.
        int limit = AppComponent.getInstance().getTrackQuota().getMaxTrackCount();
        for (int i = 0; i < limit; i++) store("ACTIVE" + i, false);
        store("EDIT0006", true);
        Activity edit = open(false);

        tap(edit, "EDIT0006");
        menu(edit, 2);

        // The toast reports the quota and zero room left, and the row stays archived.
        assertEquals("You follow " + limit + " numbers; 0 more can be added", ShadowToast.getTextOfLatestToast());
        assertTrue(dal.findByTrackNo("EDIT0006").getArchived());
    }

    @Test
    public void copyPutsTheSelectedNumbersOnTheClipboard() {
        store("EDIT0007", false);
        store("EDIT0008", false);
        Activity edit = open(true);

        // No row is tapped; these two menu actions alone must leave both numbers on the clipboard,
        // each followed by a newline.
        menu(edit, 4);
        menu(edit, 6);

        ClipboardManager clipboard = (ClipboardManager) edit.getSystemService(Context.CLIPBOARD_SERVICE);
        String text = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        assertTrue(text, text.contains("EDIT0007\n") && text.contains("EDIT0008\n"));
    }
}
