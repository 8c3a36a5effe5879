/*
 * Walks the two-step e-mail change: the first screen sends a code to the current address and
 * checks it, then starts the second screen, which sends a code to the new address and checks that
 * one. Codes are read from the backend rule's server by the address they were sent to, so tests
 * always enter real codes. Each test starts logged in, with the first screen open and its code
 * already sent.
 */
package belmevo.app.ui.user.usermodifyemail;

import static belmevo.app.ui.user.usermember.UserMemberActivityTest.logIn;
import static belmevo.app.ui.user.usermember.UserMemberActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;


import backend.BackendRule;
import belmevo.app.uikit.widget.YQInputView;
import common.app.ui.user.R;
import common.app.ui.user.context.AppServices;
import lib.app.track.ui.component.FreshAppComponent;

@RunWith(RobolectricTestRunner.class)
public class ChangeEmailTest {
    @Rule
    public final BackendRule backend = new BackendRule();
    private CheckModifyEmailCodeActivity current;

    @Before
    public void sendACodeToTheCurrentAddress() throws Exception {
        FreshAppComponent.reset();
        logIn("demo@parcels.example", "demo1234");
        current = Robolectric.buildActivity(CheckModifyEmailCodeActivity.class).setup().get();
        current.findViewById(R.id.submit_button).performClick();
        // The send control becomes disabled once the code has gone out. Waiting for that means the
        // code exists on the server before a test asks for it.
        waitFor(() -> !current.viewModel.sendEnabled.get());
    }

    /** Types into the screen's field and taps its submit button. */
    private static void typeAndSubmit(Activity activity, int field, String text) {
        ((YQInputView) activity.findViewById(field)).getEditText().setText(text);
        activity.findViewById(R.id.submit_button).performClick();
    }

    @Test
    public void theEmailChangesWithTheCodesTheServiceSent() throws Exception {
        typeAndSubmit(current, R.id.code_input_view, backend.getServer().getEmailCode("demo@parcels.example"));
        // Accepting the current address's code finishes the first screen and starts the screen for
        // the new address; that intent builds step two.
        waitFor(current::isFinishing);
        Intent next = shadowOf(current).getNextStartedActivity();
        assertEquals(CheckNewEmailActivity.class.getName(), next.getComponent().getClassName());

        CheckNewEmailActivity step2 = Robolectric.buildActivity(CheckNewEmailActivity.class, next).setup().get();
        // Spaces around the address: the code is sent to the trimmed address and checked against it.
        typeAndSubmit(step2, R.id.email_input_view, " moved@parcels.example ");
        waitFor(() -> !step2.viewModel.sendEnabled.get());
        typeAndSubmit(step2, R.id.code_input_view, backend.getServer().getEmailCode("moved@parcels.example"));
        waitFor(step2::isFinishing);
        assertEquals("E-mail changed", ShadowToast.getTextOfLatestToast());
        // The logged-in user's address, read through AppServices, must now be the new one.
        assertEquals("moved@parcels.example", AppServices.getInstance().getLoginState().getUser().getEmail());
    }

    @Test
    public void anAddressEditedAfterItsCodeWasSentIsCheckedAsSent() throws Exception {
        typeAndSubmit(current, R.id.code_input_view, backend.getServer().getEmailCode("demo@parcels.example"));
        waitFor(current::isFinishing);
        CheckNewEmailActivity step2 = Robolectric.buildActivity(CheckNewEmailActivity.class,
                shadowOf(current).getNextStartedActivity()).setup().get();
        typeAndSubmit(step2, R.id.email_input_view, "moved@parcels.example");
        waitFor(() -> !step2.viewModel.sendEnabled.get());
        // The field is edited after the code went out; the code still checks the address it was sent to.
        ((YQInputView) step2.findViewById(R.id.email_input_view)).getEditText().setText("other@parcels.example");
        typeAndSubmit(step2, R.id.code_input_view, backend.getServer().getEmailCode("moved@parcels.example"));
        waitFor(step2::isFinishing);
        assertEquals("E-mail changed", ShadowToast.getTextOfLatestToast());
        assertEquals("moved@parcels.example", AppServices.getInstance().getLoginState().getUser().getEmail());
    }

    @Test
    public void aWrongCodeIsRefused() throws Exception {
        String code = backend.getServer().getEmailCode("demo@parcels.example");
        // Picks a code that always differs from the real one: if the server's code is "000000",
        // the test enters "111111", otherwise "000000".
        typeAndSubmit(current, R.id.code_input_view, code.equals("000000") ? "111111" : "000000");
        waitFor(() -> "The verification code is wrong".equals(ShadowToast.getTextOfLatestToast()));
        // A refused code keeps the screen open and starts no next step.
        assertFalse(current.isFinishing());
        assertNull(shadowOf(current).getNextStartedActivity());
    }
}
