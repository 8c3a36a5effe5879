/*
 * Tests the plan screen in four ways: reaching it from the user centre, listing the plans the pay
 * service returns, a failed load followed by a retry, and a purchase that ends on the pay result
 * dialog. Each screen is built from the intent the previous one recorded. Each load is awaited
 * through the view model's requestStatus before the list is laid out and its visible texts are
 * read. One backend serves the whole class, and one test points the backend URL at an unreachable
 * port for a single load.
 */
package belmevo.app.ui.user.userplan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import backend.BackendRule;
import belmevo.app.R;
import belmevo.app.ui.main.YQMainActivity;
import belmevo.app.ui.user.pay.PayActivity;
import belmevo.app.uikit.activityandfragment.YQFragmentActivity;

/**
 * The plan screen, opened from the user centre, with the pay service stand-in answering.
 */
@RunWith(RobolectricTestRunner.class)
public class UserPlanActivityTest {
    /**
     * The rule is static and a class rule, so one backend serves every test in this class instead
     * of a new one per test.
     */
    @ClassRule
    public static final BackendRule BACKEND = new BackendRule();

    /**
     * Idles the main looper and sleeps 10 ms up to 500 times, then idles once more so work posted
     * by the last step runs. It asserts nothing, so each caller checks the outcome itself.
     */
    private static void waitUntil(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 500 && !done.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A view that is not VISIBLE is skipped together with all its children, so the list holds
        // only what is shown.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    private static View withText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches views whose text contains the given text, ignoring case.
        // The first match is returned, and an empty result throws.
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }

    private static UserPlanActivity open(Intent intent) throws Exception {
        final UserPlanActivity activity = Robolectric.buildActivity(UserPlanActivity.class, intent).setup().get();
        // requestStatus returning to null marks the end of the load, whether it succeeded or
        // failed.
        waitUntil(() -> activity.getViewModel().requestStatus.get() == null);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Exact specs of 480 by 1600 pixels, followed by a layout of that size, make the
        // RecyclerView create rows for the first items so their texts can be read.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        return activity;
    }

    @Test
    public void theUserCentreRowShowsThePlansOfThePayService() throws Exception {
        YQMainActivity main = Robolectric.buildActivity(YQMainActivity.class).setup().get();
        ((RecyclerView) main.findViewById(R.id.bottom_navigation)).getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After the user centre cell opens and the looper idles, the view holding the text "Plans"
        // is clicked and must start the plan screen.
        withText(main.getWindow().getDecorView(), "Plans").performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(UserPlanActivity.class.getName(), started.getComponent().getClassName());

        List<String> shown = texts(open(started).findViewById(R.id.recyclerView));
        // Each plan row joins the name and the price with two spaces.
        assertTrue(shown.toString(), shown.contains("Pro, one month  $1.99"));
        assertTrue(shown.contains("Pro, one year  $19.99"));
        assertTrue(shown.contains("Follow up to 500 parcels"));
        assertTrue(shown.contains("1. Pick a plan and a payment method."));
    }

    @Test
    public void aFailedLoadShowsRetryAndRetryLoads() throws Exception {
        String backend = System.getProperty("backend.url");
        // Port 1 on the local host refuses the connection. The old value is restored in the
        // finally block so that the retry and later tests reach the backend again.
        System.setProperty("backend.url", "http://127.0.0.1:1/");
        UserPlanActivity activity;
        try {
            activity = open(new Intent());
        } finally {
            System.setProperty("backend.url", backend);
        }
        assertEquals(View.VISIBLE, activity.findViewById(R.id.error).getVisibility());
        assertTrue(texts(activity.findViewById(R.id.error)).contains("Failed to load"));

        activity.findViewById(R.id.retry).performClick();
        waitUntil(() -> activity.getViewModel().requestStatus.get() == null);
        assertEquals(View.GONE, activity.findViewById(R.id.error).getVisibility());
        // After the retry, the error panel is gone and the view model holds the four plans the
        // backend returns.
        assertEquals(4, activity.getViewModel().plans.get().size());
    }

    @Test
    public void payingWithoutPlayShowsTheUnpaidResult() throws Exception {
        UserPlanActivity activity = open(new Intent());
        withText(activity.findViewById(R.id.recyclerView), "Pro, one year  $19.99").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The first fragment is taken as the payment method dialog. The parent of the "Google
        // Play" label is clicked because that row handles the click.
        DialogFragment methods = (DialogFragment) activity.getSupportFragmentManager().getFragments().get(0);
        ((View) withText(methods.getDialog().getWindow().getDecorView(), "Google Play").getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        ShadowActivity.IntentForResult pay = shadowOf(activity).getNextStartedActivityForResult();
        // The pay screen must be started for a result with request code 20001 and the yearly
        // plan's sku as an extra.
        assertEquals(20001, pay.requestCode);
        assertEquals(PayActivity.class.getName(), pay.intent.getComponent().getClassName());
        assertEquals("plan_year", pay.intent.getStringExtra("sku"));
        PayActivity payActivity = Robolectric.buildActivity(PayActivity.class, pay.intent).setup().get();
        // The pay screen finishes on its own and reports RESULT_OK. Its result is then delivered
        // to the plan screen by hand.
        waitUntil(payActivity::isFinishing);
        ShadowActivity payShadow = shadowOf(payActivity);
        assertEquals(Activity.RESULT_OK, payShadow.getResultCode());
        shadowOf(activity).receiveResult(pay.intent, payShadow.getResultCode(), payShadow.getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();

        ShadowActivity.IntentForResult result = shadowOf(activity).getNextStartedActivityForResult();
        // The plan screen then starts, with request code 20002, a fragment host whose CLASS_NAME
        // extra names PayResultDialog; building that host shows the dialog.
        assertEquals(20002, result.requestCode);
        assertEquals(PayResultDialog.class.getName(), result.intent.getStringExtra("CLASS_NAME"));
        YQFragmentActivity host = Robolectric.buildActivity(YQFragmentActivity.class, result.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment dialog = host.getSupportFragmentManager().getFragments().get(0);
        List<String> shown = texts(((DialogFragment) dialog).getDialog().getWindow().getDecorView());
        // The dialog must show the unavailability message and the price, but not the text for an
        // activated plan.
        assertTrue(shown.toString(), shown.contains("Google Play isn't available on this device"));
        assertTrue(shown.contains("$19.99"));
        assertFalse(shown.contains("Your plan is now active."));
    }
}
