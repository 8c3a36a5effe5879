/*
 * Checks the donation screen. It loads an index page in the language of the default locale into a
 * WebView inside flContent. Its page fragment turns a pay link into a PayActivity request for
 * result. The returned result then leads to the thanks page, or to a message dialog followed by
 * the nevermind page. Results are fed back with receiveResult; the dialog cases run pause and
 * resume before checking the next request. Tests change the default locale, so restoreLocale puts
 * it back after each one.
 */
package belmevo.app.ui.donate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Locale;

import belmevo.app.R;
import belmevo.app.ui.main.YQMainActivity;
import belmevo.app.ui.user.pay.PayActivity;
import belmevo.app.uikit.activityandfragment.YQFragmentActivity;
import belmevo.app.uikit.activityandfragment.dialog.MessageDialogFragment;

@RunWith(RobolectricTestRunner.class)
public class DonateActivityTest {
    /**
     * The %s slot takes the default locale's language, for example "en" or "de".
     */
    private static final String INDEX = "https://donate.shipnotes.example/%s/index?platform=android&version=v2";
    /**
     * The locale at the start of the test, restored afterwards because tests change it.
     */
    private final Locale locale = Locale.getDefault();
    private ActivityController<DonateActivity> controller;

    @After
    public void restoreLocale() {
        Locale.setDefault(locale);
    }

    private DonateActivity open() {
        // setup() runs the activity up to resumed; idling then runs anything posted during that,
        // so the first page load has happened.
        controller = Robolectric.buildActivity(DonateActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    private String loadedUrl(DonateActivity activity) {
        // The page WebView is the first child of flContent.
        WebView webView = (WebView) ((ViewGroup) activity.findViewById(R.id.flContent)).getChildAt(0);
        return shadowOf(webView).getLastLoadedUrl();
    }

    /** Asks for a payment through the page's pay link and returns the request the activity made. */
    private Intent pay(DonateActivity activity) {
        DonateActivity.DonateFragment fragment = (DonateActivity.DonateFragment)
                activity.getSupportFragmentManager().findFragmentById(R.id.flContent);
        // Feeds the fragment the pay link as the page would send it; it must start a request for
        // result with PAYMENT_REQUEST_CODE.
        fragment.handleUrl(null, "shipnotes://pay/create?sku=donate_5");
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(DonateActivity.PAYMENT_REQUEST_CODE, request.requestCode);
        return request.intent;
    }

    @Test
    public void theUserCentreRowOpensThePageInTheAppLanguage() {
        // English makes the row read "Donate" and puts "en" into the URL.
        Locale.setDefault(Locale.ENGLISH);
        YQMainActivity main = Robolectric.buildActivity(YQMainActivity.class).setup().get();
        ((RecyclerView) main.findViewById(R.id.bottom_navigation)).getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ArrayList<View> rows = new ArrayList<>();
        main.getWindow().getDecorView().findViewsWithText(rows, "Donate", View.FIND_VIEWS_WITH_TEXT);
        rows.get(0).performClick();
        assertEquals(DonateActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        assertEquals(String.format(INDEX, "en"), loadedUrl(open()));
    }

    @Test
    public void anotherLanguageLoadsItsOwnPage() {
        Locale.setDefault(Locale.GERMANY);
        assertEquals(String.format(INDEX, "de"), loadedUrl(open()));
    }

    @Test
    public void aPaidDonationLoadsTheThanksPage() {
        DonateActivity activity = open();
        // A result with code 0 counts as paid and loads the thanks page.
        shadowOf(activity).receiveResult(pay(activity), Activity.RESULT_OK, new Intent().putExtra("code", 0));
        assertEquals("https://donate.shipnotes.example/en/thanks", loadedUrl(activity));
    }

    @Test
    public void thePayLinkPaysThroughPayActivityAndItsUnpaidResultComesBack() throws Exception {
        DonateActivity activity = open();
        Intent link = pay(activity);
        // The pay link resolves through the package manager to PayActivity.
        ResolveInfo handler = activity.getPackageManager().resolveActivity(link, 0);
        assertEquals(PayActivity.class.getName(), handler.activityInfo.name);

        // PayActivity runs on the same link, aimed at it explicitly.
        PayActivity payActivity = Robolectric.buildActivity(PayActivity.class,
                new Intent(link).setClassName(activity, handler.activityInfo.name)).setup().get();
        // Waits at most 200 rounds of 10 ms, about 2 seconds, for PayActivity to finish.
        for (int i = 0; i < 200 && !payActivity.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        ShadowActivity payShadow = shadowOf(payActivity);
        assertEquals(Activity.RESULT_OK, payShadow.getResultCode());
        // RESULT_OK but a non-zero code, so the payment does not count as paid.
        assertNotEquals(0, payShadow.getResultIntent().getIntExtra("code", 0));
        shadowOf(activity).receiveResult(link, payShadow.getResultCode(), payShadow.getResultIntent());
        // The test checks for the message dialog request only after a pause and resume.
        controller.pause().resume();
        assertEquals(DonateActivity.MESSAGE_REQUEST_CODE, shadowOf(activity).getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void aFailedPaymentShowsItsMessageThenTheNevermindPage() {
        DonateActivity activity = open();
        shadowOf(activity).receiveResult(pay(activity), Activity.RESULT_OK,
                new Intent().putExtra("code", 3).putExtra("message", "Card declined"));
        controller.pause().resume();
        ShadowActivity.IntentForResult dialog = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(DonateActivity.MESSAGE_REQUEST_CODE, dialog.requestCode);
        // The dialog is a YQFragmentActivity that hosts MessageDialogFragment, named by its
        // CLASS_NAME extra.
        assertEquals(YQFragmentActivity.class.getName(), dialog.intent.getComponent().getClassName());
        assertEquals(MessageDialogFragment.class.getName(), dialog.intent.getStringExtra("CLASS_NAME"));

        // The dialog's result with ACTION_TYPE 1 loads the nevermind page.
        shadowOf(activity).receiveResult(dialog.intent, Activity.RESULT_OK, new Intent().putExtra("ACTION_TYPE", 1));
        assertEquals("https://donate.shipnotes.example/en/nevermind", loadedUrl(activity));
    }

    @Test
    public void aCancelledPaymentWithNoDataShowsNothing() {
        DonateActivity activity = open();
        // A cancelled result with null data starts no dialog and leaves the index page loaded.
        shadowOf(activity).receiveResult(pay(activity), Activity.RESULT_CANCELED, null);
        controller.pause().resume();
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertEquals(String.format(INDEX, Locale.getDefault().getLanguage()), loadedUrl(activity));
    }
}
