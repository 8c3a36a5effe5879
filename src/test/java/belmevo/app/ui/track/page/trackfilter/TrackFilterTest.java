/*
 * Drives the main list's filter UI under Robolectric: each test seeds the tracking store with
 * store, builds the main activity with launch, opens the picker from the home tab's filter button
 * and checks the rows the list then renders. Robolectric only records activities started for a
 * result, so openAdvancedPage builds the advanced page from the recorded request and returnToList
 * feeds the page's result back through receiveResult; the two must run in that order. Pickers
 * started from the advanced page are answered the same way by answerPicker. setUp empties the
 * active and archived stores and clears the applied filter, because the AppComponent singleton
 * keeps them between tests.
 */
package belmevo.app.ui.track.page.trackfilter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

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
import lib.common.feature.home.main.ui.HomeTabFragment;

/**
 * The parcel list's filter: the picker opened by the toolbar's filter button, and the advanced
 * filter page it leads to, with its own pickers.
 */
@RunWith(RobolectricTestRunner.class)
public class TrackFilterTest {
    /**
     * A class rule, so one backend serves every test in this class.
     */
    @ClassRule
    public static final BackendRule BACKEND = new BackendRule();
    private TrackingDALRealmManager dal;
    /**
     * Set by launch; the helpers read it, so launch must come first in every test.
     */
    private FragmentActivity main;
    private HomeTabFragment tab;
    /**
     * Written by openAdvancedPage and read by returnToList, which hands the result back against
     * this same request.
     */
    private Intent advancedRequest;

    @Before
    public void setUp() {
        dal = AppComponent.getInstance().getTrackingDal();
        // Both the unarchived and the archived lists are cleared, so every test starts from an
        // empty store.
        dal.deleteModels(dal.getUnarchivedModels().toArray(new TrackingDALModel[0]));
        dal.deleteModels(dal.getArchivedModels().toArray(new TrackingDALModel[0]));
        // A null filter shows every row; without this reset, a filter applied by an earlier test
        // would still narrow the list.
        AppComponent.getInstance().getTrackMainState().applyFilter(null);
    }

    private void store(String trackNo, boolean read, int packageState) {
        TrackingDALModel model = dal.resetModel(new TrackingDALModel());
        model.setTrackNo(trackNo);
        model.setHadRead(read);
        model.setPackageState(packageState);
        // Every stored row gets the current time as its latest update.
        model.setLatestUpdateTime(new Date());
        dal.copyOrUpdate(model);
    }

    private void launch() {
        main = Robolectric.buildActivity(YQMainActivity.class).setup().get();
        // Forcing a layout pass and idling lets the pager add its fragments before the search
        // below looks for the home tab.
        main.findViewById(R.id.view_pager).requestLayout();
        idle();
        // If several HomeTabFragment instances are attached, the last one wins; if none is, tab
        // stays null and the later helpers throw.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HomeTabFragment) tab = (HomeTabFragment) fragment;
        }
    }

    private static void idle() {
        // Clicks and activity results post their work to the main looper; nothing shows in the
        // views until these tasks are run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The numbers the active page shows, top to bottom. */
    private List<String> rows() {
        idle();
        ViewPager pager = tab.getView().findViewById(R.id.pager);
        // The pager's first child is taken as the page that is showing.
        ViewGroup list = pager.getChildAt(0).findViewById(R.id.recycler_view);
        // laid out tall enough for every row
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        // A 4000-pixel-tall layout makes the RecyclerView bind every stored row, not only the ones
        // that fit a normal screen.
        list.layout(0, 0, 480, 4000);
        List<String> numbers = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView number = list.getChildAt(i).findViewById(R.id.track_no);
            // Children without a track_no view are skipped, so only number rows are counted.
            if (number != null) numbers.add(number.getText().toString());
        }
        return numbers;
    }

    private static ListView openDialogList() {
        idle();
        // The latest dialog is cast to AlertDialog, so the helper fails with a ClassCastException
        // if any other kind of dialog is showing.
        return ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
    }

    private static void pick(ListView list, int index) {
        // The row view is built fresh from the adapter and passed with the index as both position
        // and id, which is enough for the dialog's click listener.
        list.performItemClick(list.getAdapter().getView(index, null, list), index, index);
        idle();
    }

    /** The filter button's picker. */
    private ListView openPicker() {
        tab.getView().findViewById(R.id.filter).performClick();
        return openDialogList();
    }

    /** Picks "Advanced filter" and starts the page the list asked for. */
    private Activity openAdvancedPage() {
        // Entry 4 of the filter picker is the advanced filter; getNextStartedActivityForResult
        // consumes the recorded request, so it can be read only once.
        pick(openPicker(), 4);
        advancedRequest = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(TrackAdvancedFilterActivity.class.getName(), advancedRequest.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(TrackAdvancedFilterActivity.class, advancedRequest).setup().get();
        idle();
        return page;
    }

    /** Hands the finished page's result back to the list. */
    private void returnToList(Activity page) {
        ShadowActivity shadow = shadowOf(page);
        // The page's result code and result intent go back to the main activity as the answer to
        // the stored request.
        shadowOf(main).receiveResult(advancedRequest, shadow.getResultCode(),
                shadow.getResultIntent());
        idle();
    }

    /** The advanced page's row with this title. */
    private static View row(Activity page, String title) {
        idle();
        RecyclerView list = page.findViewById(R.id.recycler_view);
        // Only attached children are searched, so the titled row must be laid out; otherwise the
        // AssertionError below is thrown.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.title);
            if (text != null && title.equals(text.getText().toString())) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + title);
    }

    private static String value(Activity page, String title) {
        return ((TextView) row(page, title).findViewById(R.id.value)).getText().toString();
    }

    private static ListView findList(View view) {
        // Depth-first search that returns the first ListView found, or null when the tree holds
        // none.
        if (view instanceof ListView) return (ListView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Runs the picker the page started in its host and hands its answer back to the page. */
    private static void answerPicker(Activity page, int index) {
        ShadowActivity.IntentForResult request = shadowOf(page).getNextStartedActivityForResult();
        // The requested picker is built inside a YQFragmentActivity from the page's request
        // intent, so the picker can be answered where it runs.
        Activity host = Robolectric.buildActivity(YQFragmentActivity.class, request.intent).setup().get();
        idle();
        ListView list = findList(host.findViewById(android.R.id.content));
        // When the host's content holds no ListView, the picker is taken to be showing as a
        // dialog, and the latest dialog's list is used instead.
        if (list == null) list = openDialogList();
        pick(list, index);
        // The host's result goes back to the page against the request it made, just as
        // returnToList does for the main activity.
        shadowOf(page).receiveResult(request.intent, shadowOf(host).getResultCode(), shadowOf(host).getResultIntent());
        idle();
    }

    @Test
    public void pickingAFilterNarrowsTheList() {
        store("FILTER001", true, 10);
        store("FILTER002", false, 10);
        launch();

        ListView picker = openPicker();
        // Checking entry 2's text pins down the order of the picker's entries, which the index
        // picked below relies on.
        assertEquals("Updated in the last 24 hours", picker.getAdapter().getItem(2));
        // Entry 1 leaves only FILTER002, the row stored as unread.
        pick(picker, 1);

        assertEquals(Collections.singletonList("FILTER002"), rows());
    }

    @Test
    public void cancelLeavesTheList() {
        store("FILTER001", true, 10);
        store("FILTER002", false, 10);
        launch();

        openPicker();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();

        assertEquals(2, rows().size());
        // Cancelling saves no filter at all, so the preference still reads null.
        assertNull(AppComponent.getInstance().getPreferences().loadFilter());
    }

    @Test
    public void applyingAStateOnTheAdvancedPageFiltersTheList() {
        store("FILTER010", true, 10);
        store("FILTER040", true, 40);
        launch();
        Activity page = openAdvancedPage();

        row(page, "Status").performClick();
        // The package states in the text table's order: 0, 10, 20, 30, 35, 40, 50.
        answerPicker(page, 5);
        assertEquals("Delivered", value(page, "Status"));
        page.findViewById(R.id.apply).performClick();
        returnToList(page);

        assertEquals(Collections.singletonList("FILTER040"), rows());
    }

    @Test
    public void clearAndApplyShowsAllAgain() {
        // The filter is applied before launch, so the list opens already narrowed; it carries the
        // same packageStatus 40 that index 5 picks in the previous test.
        AppComponent.getInstance().getTrackMainState().applyFilter("{\"type\":4,\"packageStatus\":40}");
        store("FILTER010", true, 10);
        store("FILTER040", true, 40);
        launch();
        assertEquals(Collections.singletonList("FILTER040"), rows());
        Activity page = openAdvancedPage();
        // The page starts from the saved filter.
        assertEquals("Delivered", value(page, "Status"));

        page.findViewById(R.id.clear).performClick();
        // Clear blanks the Status value on the page itself, before anything is applied.
        assertEquals("", value(page, "Status"));
        page.findViewById(R.id.apply).performClick();
        returnToList(page);

        assertEquals(2, rows().size());
        // Applying a cleared page removes the saved filter instead of storing an empty one.
        assertNull(AppComponent.getInstance().getPreferences().loadFilter());
    }

    @Test
    public void categoryPickerAndCarrierLink() {
        launch();
        Activity page = openAdvancedPage();

        row(page, "Category").performClick();
        // The tag list: "None", then the categories.
        answerPicker(page, 3);
        assertEquals("Books", value(page, "Category"));

        row(page, "Carrier").performClick();
        // The Carrier row starts another activity for a result; only the query parameters of its
        // data URI are checked, and the picker itself is not run.
        Intent carrierSelect = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(Arrays.asList("false", "false"), Arrays.asList(carrierSelect.getData().getQueryParameter("onlyReadable"),
                carrierSelect.getData().getQueryParameter("autoItemVisible")));
    }
}
