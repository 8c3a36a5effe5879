/*
 * Tests TrackInputActivity as opened by its view link: text typed into the input is queried with
 * the query button, and the outcome is read from the tracking store, the toasts and the activities
 * started. Two numbers are stored as active rows and the screen closes; a single number opens its
 * result page; empty or malformed input and a full quota only show a message. answered polls the
 * store until the server's answer has been merged into a row. setUp empties the store before each
 * test.
 */
package belmevo.app.ui.track.trackinput.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.deals.resources.R;
import backend.BackendRule;
import belmevo.app.trackingdal.TrackingDALModel;
import belmevo.app.trackingdal.TrackingDALRealmManager;
import belmevo.app.ui.track.page.trackresult.TrackResultActivity;
import lib.app.track.ui.component.AppComponent;

@RunWith(RobolectricTestRunner.class)
public class TrackInputActivityTest {
    /**
     * An instance rule, so each test gets its own backend, unlike the class-wide rules elsewhere.
     */
    @Rule
    public final BackendRule backend = new BackendRule();

    private TrackingDALRealmManager dal;

    @Before
    public void setUp() {
        dal = AppComponent.getInstance().getTrackingDal();
        dal.deleteAll();
    }

    /** Opened the way the app's link opens it. */
    private TrackInputActivity open(String link) {
        // The explicit class lets Robolectric build the activity; the link's trackNo parameter
        // fills the input, as the first test asserts.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link))
                .setClass(RuntimeEnvironment.getApplication(), TrackInputActivity.class);
        return Robolectric.buildActivity(TrackInputActivity.class, intent).setup().get();
    }

    private static void query(TrackInputActivity activity, String text) {
        ((EditText) activity.findViewById(R.id.track_no_input)).setText(text);
        activity.findViewById(R.id.query).performClick();
        // Running the looper lets the click's posted work, such as writing rows and starting
        // activities, finish before the test asserts.
        ShadowLooper.idleMainLooper();
    }

    private static List<String> numbers(List<TrackingDALModel> models) {
        List<String> numbers = new ArrayList<>();
        for (TrackingDALModel model : models) numbers.add(model.getTrackNo());
        return numbers;
    }

    /** Waits for the tracking server's answer to be merged into the stored row. */
    private TrackingDALModel answered(String number) throws InterruptedException {
        // At most 100 polls 50 ms apart, about five seconds; a non-null getTrackRet marks a row
        // whose answer has arrived.
        for (int i = 0; i < 100; i++) {
            ShadowLooper.idleMainLooper();
            TrackingDALModel model = dal.findByTrackNo(number);
            if (model.getTrackRet() != null) return model;
            Thread.sleep(50);
        }
        throw new AssertionError("no answer for " + number);
    }

    @Test
    public void twoNumbersGoToTheActiveListAndTheScreenCloses() throws Exception {
        TrackInputActivity activity = open("parcelapp://input.parcel.example/?trackNo=RR123456785CN");
        EditText input = activity.findViewById(R.id.track_no_input);
        assertEquals("RR123456785CN", input.getText().toString());

        // Numbers on separate lines are queried together.
        query(activity, "RR123456785CN\nLX987654321DE");

        List<String> active = numbers(dal.getUnarchivedModels());
        assertTrue(active.contains("RR123456785CN"));
        assertTrue(active.contains("LX987654321DE"));
        assertTrue(activity.isFinishing());
        // Handed to the tracking repository: the stand-in's events reach both rows.
        assertEquals(Integer.valueOf(10), answered("RR123456785CN").getPackageState());
        assertEquals(Integer.valueOf(40), answered("LX987654321DE").getPackageState());
    }

    @Test
    public void oneNumberOpensItsResultPage() {
        TrackInputActivity activity = open("parcelapp://input.parcel.example/");

        query(activity, "RR123456785CN");

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(TrackResultActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("RR123456785CN", started.getStringExtra("trackNo"));
        assertEquals(numbers(dal.getUnarchivedModels()).toString(), "[RR123456785CN]");
    }

    @Test
    public void emptyAndInvalidInputShowTheirMessages() {
        TrackInputActivity activity = open("parcelapp://input.parcel.example/");

        query(activity, "");
        assertEquals("Enter a tracking number", ShadowToast.getTextOfLatestToast());

        // The '#' makes the number invalid, so nothing is stored, as the assertion below confirms.
        query(activity, "RR1234#5CN");
        assertEquals("Not a valid tracking number", ShadowToast.getTextOfLatestToast());
        assertTrue(dal.getUnarchivedModels().isEmpty());
    }

    @Test
    public void overTheQuotaShowsTheQuotaMessage() {
        int max = AppComponent.getInstance().getTrackQuota().getMaxTrackCount();
        TrackingDALModel[] stored = new TrackingDALModel[max];
        // The store is filled to exactly the quota with distinct numbers AB100000 and up, so one
        // more number is over the limit.
        for (int i = 0; i < max; i++) {
            stored[i] = new TrackingDALModel();
            stored[i].setTrackNo("AB" + (100000 + i));
        }
        dal.copyOrUpdate(stored);
        TrackInputActivity activity = open("parcelapp://input.parcel.example/");

        query(activity, "RR123456785CN");

        // The refused number is not stored, so the count stays at the quota.
        assertEquals("You follow " + max + " numbers; 0 more can be added", ShadowToast.getTextOfLatestToast());
        assertEquals(max, dal.getAll().size());
    }
}
