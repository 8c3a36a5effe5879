/*
 * Runs CaptchaDialogFragment inside YQFragmentActivity and answers it through its answer field and
 * submit button. Image loading and answer checks finish off the main thread, so the helpers poll
 * the main looper with short sleeps. setUp waits for the first image, so every test starts with
 * one loaded. A reload is detected when the ImageView holds a different Bitmap object. The right
 * code comes from the backend rule's server, and a pass must finish the activity with RESULT_OK
 * and ACTION_TYPE 1.
 */
package belmevo.app.uikit.activityandfragment.dialog;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.deals.resources.R;
import backend.BackendRule;
import belmevo.app.uikit.activityandfragment.YQFragmentActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The captcha dialog in the generic fragment host, against the stand-in's captcha handler.
 */
@RunWith(RobolectricTestRunner.class)
public class CaptchaDialogFragmentTest {
    /**
     * One backend server is shared by all tests in the class; its getCaptchaCode is what the tests
     * submit as the right answer.
     */
    @ClassRule
    public static final BackendRule BACKEND = new BackendRule();
    private YQFragmentActivity activity;
    private AlertDialog dialog;

    @Before
    public void setUp() throws InterruptedException {
        // A null arguments bundle is passed with the fragment class, and setup() runs the activity
        // through create, start and resume.
        activity = Robolectric.buildActivity(YQFragmentActivity.class,
                YQFragmentActivity.createIntent(RuntimeEnvironment.getApplication(), CaptchaDialogFragment.class, null)).setup().get();
        // Runs the posted work so the fragment's dialog is already shown when the latest dialog is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // With null as the previous image, any loaded image ends the wait.
        awaitImageAfter(null);
    }

    private Bitmap image() {
        // Returns null while the ImageView has no drawable yet; a drawable that is not a
        // BitmapDrawable would throw ClassCastException here.
        BitmapDrawable drawable = (BitmapDrawable) ((ImageView) dialog.findViewById(R.id.image)).getDrawable();
        return drawable == null ? null : drawable.getBitmap();
    }

    /** Waits for an image other than the one given (the requests run apart). */
    private Bitmap awaitImageAfter(Bitmap previous) throws InterruptedException {
        // Bounded at 500 rounds of about 10 ms, roughly five seconds plus the idling time.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // Compares by reference, so a freshly decoded Bitmap counts as new even if its pixels
            // match the old one.
            if (image() != null && image() != previous) return image();
            Thread.sleep(10);
        }
        // fail throws, so the return below only satisfies the compiler.
        fail("no new image");
        return null;
    }

    private void answer(String text) {
        ((EditText) dialog.findViewById(R.id.answer)).setText(text);
        dialog.findViewById(R.id.submit).performClick();
    }

    /**
     * Polls like awaitImageAfter, then requires the result the host gives for a passed captcha.
     */
    private void awaitFinish() throws InterruptedException {
        for (int i = 0; i < 500 && !activity.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The default of 0 makes a missing ACTION_TYPE extra fail the check.
        assertEquals(1, shadowOf(activity).getResultIntent().getIntExtra("ACTION_TYPE", 0));
    }

    @Test
    public void rightAnswerPasses() throws InterruptedException {
        answer(BACKEND.getServer().getCaptchaCode());
        awaitFinish();
    }

    @Test
    public void wrongAnswerBringsNewImage() throws InterruptedException {
        Bitmap first = image();
        String code = BACKEND.getServer().getCaptchaCode();
        // Swaps only the first character so the answer surely differs from the code: "1234"
        // becomes "2234", and "5678" becomes "1678".
        answer(code.charAt(0) == '1' ? "2" + code.substring(1) : "1" + code.substring(1));

        awaitImageAfter(first);
        assertFalse(activity.isFinishing());
        // A wrong answer must show this message and clear the answer field.
        assertEquals("The verification code is wrong", ((TextView) dialog.findViewById(R.id.message)).getText().toString());
        assertEquals("", ((EditText) dialog.findViewById(R.id.answer)).getText().toString());
    }

    @Test
    public void emptyAnswerIsNotSent() throws InterruptedException {
        Bitmap first = image();
        answer("  ");
        // A fixed wait is used because nothing is expected to change; it gives a wrongly sent
        // request time to reload the image before the identity check.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(first, image());
        assertFalse(activity.isFinishing());

        // The image's code is still unused.
        answer(BACKEND.getServer().getCaptchaCode());
        // The same code still passes, which shows the blank answer did not use up the image.
        awaitFinish();
    }
}
