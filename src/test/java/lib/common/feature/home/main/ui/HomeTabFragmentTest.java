/*
 * Drives HomeTabFragment inside YQMainActivity. setUp empties the Realm-backed DAL and clears the
 * shared filter. Each test stores parcels with store, then launch builds the main activity and
 * finds the tab fragment. Rows are read from the tab's ViewPager pages, with page 0 for active
 * parcels and page 1 for archived ones. Actions go through a row's "more" popup and the confirm
 * dialog, a synthetic pull, a result handed straight to the view model, and the add button. Reads
 * idle the main looper first so that posted list updates apply.
 */
package lib.common.feature.home.main.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import app.deals.resources.R;
import backend.BackendRule;
import belmevo.app.trackingdal.TrackingDALModel;
import belmevo.app.trackingdal.TrackingDALRealmManager;
import belmevo.app.ui.main.YQMainActivity;
import lib.app.track.ui.component.AppComponent;
import belmevo.app.ui.track.trackinput.viewmodel.TrackInputActivity;

@RunWith(RobolectricTestRunner.class)
public class HomeTabFragmentTest {
    @ClassRule
    public static final BackendRule BACKEND = new BackendRule();
    private TrackingDALRealmManager dal;
    private HomeTabFragment tab;

    @Before
    public void setUp() {
        // This is the same DAL instance that AppComponent hands to the screens.
        dal = AppComponent.getInstance().getTrackingDal();
        // The stand-in store outlives a test.
        dal.deleteModels(dal.getUnarchivedModels().toArray(new TrackingDALModel[0]));
        // Both the archived and the unarchived lists are deleted, so no parcel from an earlier
        // test remains.
        dal.deleteModels(dal.getArchivedModels().toArray(new TrackingDALModel[0]));
        // Clears any filter an earlier test applied to the shared main state, such as the unread
        // filter set below.
        AppComponent.getInstance().getTrackMainState().applyFilter(null);
    }

    private void store(String trackNo, boolean archived, boolean read) {
        // Starts from resetModel, sets the fields the list shows and sorts by, and writes the
        // model through copyOrUpdate.
        TrackingDALModel model = dal.resetModel(new TrackingDALModel());
        model.setTrackNo(trackNo);
        model.setArchived(archived);
        model.setHadRead(read);
        model.setLatestUpdateTime(new Date());
        dal.copyOrUpdate(model);
    }

    private void launch() {
        FragmentActivity activity = Robolectric.buildActivity(YQMainActivity.class).setup().get();
        // The home pager fills its pages on the next layout pass.
        activity.findViewById(belmevo.app.R.id.view_pager).requestLayout();
        // Runs the layout pass the request queued, so the tab fragment exists before the lookup
        // below.
        idle();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // If there is more than one HomeTabFragment, the last one found is kept.
            if (fragment instanceof HomeTabFragment) tab = (HomeTabFragment) fragment;
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ViewGroup page(int position) {
        ViewPager pager = tab.getView().findViewById(R.id.pager);
        // Takes the pager's child by index; the tests treat child 0 as the active list and child 1
        // as the archived list.
        return (ViewGroup) pager.getChildAt(position);
    }

    /** The numbers the page's rows show, top to bottom. */
    private List<String> rows(int position) {
        idle();
        ViewGroup list = page(position).findViewById(R.id.recycler_view);
        List<String> numbers = new ArrayList<>();
        // Counts only the attached children, and skips any child that has no track_no view.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView number = list.getChildAt(i).findViewById(R.id.track_no);
            if (number != null) numbers.add(number.getText().toString());
        }
        return numbers;
    }

    /** Taps the first active row's "more" button, then the menu item at index. */
    private void tapMenuItem(int index) {
        ViewGroup list = page(0).findViewById(R.id.recycler_view);
        // Always acts on the first row of the active page.
        list.getChildAt(0).findViewById(R.id.more).performClick();
        // The popup's content is searched for its ListView, since the list may be nested inside
        // other views.
        ListView menu = findList(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
        // Builds the item view from the adapter and clicks it, with both position and id set to
        // index.
        menu.performItemClick(menu.getAdapter().getView(index, null, menu), index, index);
        idle();
    }

    public static ListView findList(View view) {
        // Depth-first, returning the first ListView found or null if there is none.
        if (view instanceof ListView) return (ListView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private void confirmDialog() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idles so the action confirmed by the dialog reaches the store and the list.
        idle();
    }

    @Test
    public void storedParcelsShowInTheirTabs() {
        store("LIST0001", false, true);
        store("LIST0002", true, true);
        launch();

        // An unarchived parcel appears only on page 0, and an archived one only on page 1.
        assertEquals(Collections.singletonList("LIST0001"), rows(0));
        assertEquals(Collections.singletonList("LIST0002"), rows(1));
    }

    @Test
    public void pullMergesTheServersEventsIntoTheRow() throws Exception {
        store("RR123456785CN", false, true);
        launch();

        // Sends the same 590 px drag that CustomRefreshLayoutTest uses to set off one refresh.
        View layout = page(0).findViewById(R.id.refresh_layout);
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 50; y <= 600; y += 50) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 600, 0));
        // Waits, for about five seconds at most, until the server's answer has been written back
        // into the stored model.
        for (int i = 0; i < 500 && dal.findByTrackNo("RR123456785CN").getTrackRet() == null; i++) {
            idle();
            Thread.sleep(10);
        }
        // One more idle lets the list redraw with the merged events.
        idle();

        ViewGroup list = page(0).findViewById(R.id.recycler_view);
        TextView event = list.getChildAt(0).findViewById(R.id.latest_event);
        assertTrue(event.getText().toString(), event.getText().toString().contains("Arrived in the destination country"));
    }

    @Test
    public void answeredNumberWithAnEmptyStoredResultShowsNoEvents() {
        store("LIST0007", false, true);
        TrackingDALModel model = dal.findByTrackNo("LIST0007");
        // trackRet 1 with an empty trackResult marks a number that was answered but has no events.
        model.setTrackRet(1);
        model.setTrackResult("");
        dal.copyOrUpdate(model);
        launch();

        ViewGroup list = page(0).findViewById(R.id.recycler_view);
        TextView status = list.getChildAt(0).findViewById(R.id.status_text);
        assertEquals("No events yet", status.getText().toString());
    }

    @Test
    public void archiveMovesTheRowToTheArchivedTab() {
        store("LIST0003", false, true);
        launch();

        // Menu item 1 archives the row; the dialog has to be confirmed before the row moves.
        tapMenuItem(1);
        confirmDialog();

        assertEquals(new ArrayList<String>(), rows(0));
        assertEquals(Collections.singletonList("LIST0003"), rows(1));
    }

    @Test
    public void deleteAfterConfirmRemovesTheRow() {
        store("LIST0004", false, true);
        launch();

        // Menu item 3 deletes the row, again only after confirmation.
        tapMenuItem(3);
        confirmDialog();

        // The parcel must be gone from the store, not merely hidden.
        assertNull(dal.findByTrackNo("LIST0004"));
        assertEquals(new ArrayList<String>(), rows(0));
    }

    @Test
    public void unreadFilterNarrowsTheList() {
        store("LIST0005", false, true);
        store("LIST0006", false, false);
        launch();

        // The filter picker's answer: "unread" (type 1).
        Bundle extra = new Bundle();
        extra.putInt("RESULT", 1);
        Intent answer = new Intent().putExtra("ACTION_TYPE", 1).putExtra("EXTRA", extra);
        // Hands the picker's answer straight to the view model with the request code its filter
        // picker uses, skipping the dialog itself.
        tab.getViewModel().onActivityResult(20008, Activity.RESULT_OK, answer);

        // Only LIST0006 was stored unread.
        assertEquals(Collections.singletonList("LIST0006"), rows(0));
    }

    @Test
    public void addOpensTheInputScreen() {
        store("RR123456785CN", false, true);
        launch();
        // The add button's id comes from the app's own R, unlike the other ids, which come from
        // the resources module.
        tab.getView().findViewById(belmevo.app.R.id.add_track).performClick();
        idle();
        assertEquals(TrackInputActivity.class.getName(),
                shadowOf(tab.getActivity()).getNextStartedActivity().getComponent().getClassName());
    }
}
