/*
 * Covers the carrier selection page as reached from the track result page and from the number
 * input screen, plus its read-only form opened by link. One BackendRule server serves the whole
 * class, while the tracking store is emptied before each test. The helpers work from Robolectric's
 * started-for-result records: openCarrierPage checks the request and builds the page from a copy
 * of its intent, and returnResult feeds a finished page's result back to its opener. row finds a
 * visible row by its text after forcing a layout.
 */
package belmevo.app.ui.track.page.carrierselect;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Date;
import java.util.concurrent.Callable;

import app.deals.resources.R;
import backend.BackendRule;
import belmevo.app.fundamental.Tools.UrlTools;
import belmevo.app.trackingdal.TrackingDALModel;
import belmevo.app.ui.track.page.trackresult.TrackResultActivity;
import belmevo.app.ui.track.trackinput.viewmodel.TrackInputActivity;
import belmevo.app.uikit.activityandfragment.YQFragmentActivity;
import lib.app.track.ui.component.AppComponent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The carrier page, opened by its link from the result page and the input screen; the chosen
 * carrier goes back to them and travels with the next query to the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class TrackCarrierSelectActivityTest {
    /**
     * A class-level rule, so one server runs for all the tests and only the local store is reset
     * between them.
     */
    @ClassRule
    public static final BackendRule BACKEND = new BackendRule();

    @Before
    public void setUp() {
        AppComponent.getInstance().getTrackingDal().deleteAll();
    }

    /** The page the screen's navigator asked for, started the way the manifest routes its link. */
    private static TrackCarrierSelectActivity openCarrierPage(Activity from, ShadowActivity.IntentForResult started) {
        // The opener must have used request code 10002, and the package manager must resolve the
        // intent to this activity, which proves the manifest maps the link.
        assertEquals(10002, started.requestCode);
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(started.intent, 0);
        assertEquals(TrackCarrierSelectActivity.class.getName(), target.activityInfo.name);
        // The page is built from a copy, so the recorded intent stays unchanged for returnResult.
        return Robolectric.buildActivity(TrackCarrierSelectActivity.class, new Intent(started.intent)).setup().get();
    }

    /** Hands the finished page's result to the screen that opened it. */
    private static void returnResult(Activity page, Activity to, ShadowActivity.IntentForResult started) {
        assertTrue(page.isFinishing());
        // The result is matched to the opener by the original intent, so nested pages must be
        // returned innermost first.
        shadowOf(to).receiveResult(started.intent, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The shown view whose text is the given one, or null. */
    private static View find(View view, String text) {
        // A hidden or gone view ends the search for its whole subtree, and the first match in
        // child order wins.
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static View row(Activity activity, String text) {
        View root = activity.getWindow().getDecorView();
        // Measuring and laying out the whole window at 480 by 1600 makes the lists create rows for
        // their data before the search.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 1600);
        View found = find(root, text);
        // a carrier's name sits in its row
        return found != null && found.getId() == R.id.name ? (View) found.getParent() : found;
    }

    private static void waitUntil(Callable<Boolean> done) throws Exception {
        // Polls like the memo test's helper, about five seconds at most, but never fails. On
        // timeout it idles once more and returns, leaving the later asserts to decide.
        for (int i = 0; i < 500 && !done.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View currentPage(TrackResultActivity activity) {
        ViewPager pager = activity.findViewById(R.id.view_pager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            // The page on screen is the child whose left edge equals the pager's scroll offset.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) return pager.getChildAt(i);
        }
        throw new AssertionError("no page shown");
    }

    @Test
    public void carrierPickedOnTheResultPageIsQueriedAndShown() throws Exception {
        // Sets each flag on the stored row explicitly before the result page opens for it.
        TrackingDALModel model = new TrackingDALModel();
        model.setTrackNo("RR123456785CN");
        model.setLatestUpdateTime(new Date());
        model.setArchived(false);
        model.setHadRead(false);
        model.setShowTranslateResult(false);
        model.setPackageState(0);
        AppComponent.getInstance().getTrackingDal().copyOrUpdate(model);
        TrackResultActivity result = Robolectric.buildActivity(TrackResultActivity.class,
                new Intent().putExtra("trackNo", "RR123456785CN")).setup().get();
        waitUntil(() -> AppComponent.getInstance().getCarrierStore().getCarriers().isEmpty());
        assertNotNull(row(result, "CN Post"));

        currentPage(result).findViewById(R.id.carrier).performClick();
        ShadowActivity.IntentForResult toPage = shadowOf(result).getNextStartedActivityForResult();
        TrackCarrierSelectActivity page = openCarrierPage(result, toPage);
        // Picking a group row opens a second-level list in a YQFragmentActivity, which is itself
        // started for result.
        row(page, "Express").performClick();
        ShadowActivity.IntentForResult toGroup = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(YQFragmentActivity.class.getName(), toGroup.intent.getComponent().getClassName());
        Activity group = Robolectric.buildActivity(YQFragmentActivity.class, new Intent(toGroup.intent)).setup().get();
        row(group, "Swift Express").performClick();
        // The group list returns to the carrier page first, and only then does the carrier page
        // return to the result page.
        returnResult(group, page, toGroup);
        returnResult(page, result, toPage);
        waitUntil(() -> AppComponent.getInstance().getCarrierStore().getCarriers().isEmpty());

        // The stand-in answers with the carrier asked for, which holds no events for this parcel.
        TrackingDALModel stored = AppComponent.getInstance().getTrackingDal().findByTrackNo("RR123456785CN");
        // The pick is stored on the parcel as its first carrier and marked as chosen by the user.
        // It is also recorded first in the preferences' carrier list, as a string.
        assertEquals(100001, stored.getFirstCarrier());
        assertTrue(stored.isFirstCarrierUser());
        assertNotNull(row(result, "Swift Express"));
        assertNull(row(result, "CN Post"));
        assertEquals("100001", AppComponent.getInstance().getPreferences().getCarriers().get(0));
    }

    @Test
    public void carrierPickedOnTheInputScreenGoesWithTheNewNumber() throws Exception {
        // Sets the input screen's carrier target before the screen opens; the later query must
        // carry this value as the first carrier.
        AppComponent.getInstance().getPreferences().setCarrierTarget(100003);
        TrackInputActivity input = Robolectric.buildActivity(TrackInputActivity.class).setup().get();

        input.findViewById(R.id.carrier).performClick();
        ShadowActivity.IntentForResult toPage = shadowOf(input).getNextStartedActivityForResult();
        TrackCarrierSelectActivity page = openCarrierPage(input, toPage);
        // Opened from the input screen, the list offers the detect row, which the read-only form
        // must not show.
        assertNotNull(row(page, "Detect the carrier"));
        row(page, "Parcel Runner").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        returnResult(page, input, toPage);
        ((EditText) input.findViewById(R.id.track_no_input)).setText("LX987654321DE");
        input.findViewById(R.id.query).performClick();
        // Waits until the query's response has been stored for the new number.
        waitUntil(() -> AppComponent.getInstance().getTrackingDal().findByTrackNo("LX987654321DE").getTrackRet() != null);

        assertEquals(100003, AppComponent.getInstance().getTrackingDal().findByTrackNo("LX987654321DE").getFirstCarrier());
    }

    @Test
    public void carrierPickedOnTheInputScreenNamesItsButton() {
        AppComponent.getInstance().getPreferences().setCarrierTarget(100003);
        TrackInputActivity input = Robolectric.buildActivity(TrackInputActivity.class).setup().get();
        TextView button = input.findViewById(R.id.carrier);
        // Before any pick the button shows its default label; after the result it must take the
        // picked carrier's name.
        assertEquals("Carrier", button.getText().toString());

        button.performClick();
        ShadowActivity.IntentForResult toPage = shadowOf(input).getNextStartedActivityForResult();
        TrackCarrierSelectActivity page = openCarrierPage(input, toPage);
        row(page, "Parcel Runner").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        returnResult(page, input, toPage);

        assertEquals("Parcel Runner", button.getText().toString());
    }

    @Test
    public void readOnlyPageListsCarriersButTakesNoChoice() {
        // Sets two targets; 999 matches no known carrier and must be listed under its number.
        AppComponent.getInstance().getPreferences().setCarrierTarget(999);
        AppComponent.getInstance().getPreferences().setCarrierTarget(100002);
        TrackCarrierSelectActivity page = Robolectric.buildActivity(TrackCarrierSelectActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(UrlTools.buildUrl(true, true)))).setup().get();

        assertNull(row(page, "Detect the carrier"));
        assertNotNull(row(page, "Unknown carrier (999)"));
        row(page, "Blue Line Logistics").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Tapping a carrier in this form does not finish the page, so no choice is returned.
        assertFalse(page.isFinishing());
    }
}
