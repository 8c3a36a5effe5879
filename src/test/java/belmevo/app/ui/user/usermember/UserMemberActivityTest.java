/*
 * Checks the membership screen in three starting states: logged in with a subscription, logged in
 * without one, and logged out. Log-in goes through the real log-in form, and the screen's list is
 * read by walking its view tree for texts. waitFor and logIn are public so other test classes can
 * reuse them.
 */
package belmevo.app.ui.user.usermember;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import backend.BackendRule;
import base.app.feature.user.R;
import belmevo.app.ui.user.userentrance.UserEntranceActivity;
import belmevo.app.ui.user.userlogin.LogInActivity;
import belmevo.app.ui.user.usermember.viewmodel.UserMemberActivity;
import lib.app.track.ui.component.FreshAppComponent;

@RunWith(RobolectricTestRunner.class)
public class UserMemberActivityTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Before
    public void freshComponent() throws Exception {
        FreshAppComponent.reset();
    }

    /**
     * Polls up to 300 rounds, idling the main looper and sleeping 20 ms each time, then asserts
     * the condition so that a timeout fails the test.
     */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 300 && !condition.call(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue(condition.call());
    }

    /** Logs in through the log-in screen, as the user does. */
    public static void logIn(String email, String password) throws Exception {
        final LogInActivity form = Robolectric.buildActivity(LogInActivity.class).setup().get();
        ((EditText) form.findViewById(R.id.email)).setText(email);
        ((EditText) form.findViewById(R.id.password)).setText(password);
        form.findViewById(R.id.submit).performClick();
        // Returns only once the form finishes, which the form does after a successful log-in. A
        // refused log-in fails here when the wait runs out.
        waitFor(form::isFinishing);
    }

    /**
     * Walks the tree depth-first and collects the text of every TextView, including subclasses
     * such as buttons and fields. It appends to the given list and returns it.
     */
    private static List<String> texts(View view, List<String> into) {
        if (view instanceof TextView) into.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), into);
        }
        return into;
    }

    @Test
    public void loggedInTheScreenShowsTheMembershipAndTheSubscriptionFromThePayService() throws Exception {
        logIn("demo@parcels.example", "demo1234");
        final UserMemberActivity activity = Robolectric.buildActivity(UserMemberActivity.class).setup().get();
        final RecyclerView list = activity.findViewById(belmevo.app.R.id.recyclerView);
        // Measuring and laying out inside the poll lets each round create rows for items the
        // adapter has received since the previous round.
        waitFor(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 1080, 4000);
            return list.getAdapter().getItemCount() > 0;
        });
        List<String> shown = texts(list, new ArrayList<>());
        assertTrue(shown.toString(), shown.contains("Pro monthly"));
        assertTrue(shown.toString(), shown.contains("Expires:2030-01-01"));
        assertTrue(shown.toString(), shown.contains("Member"));
        // State 3: the subscription is managed on Google Play.
        assertTrue(shown.toString(), shown.contains("Upgrade >>"));
    }

    @Test
    public void aNonMembersScreenOpensAndWithNoSubscriptionGoesBack() throws Exception {
        logIn("second@parcels.example", "second5678");
        UserMemberActivity activity = Robolectric.buildActivity(UserMemberActivity.class).setup().get();
        // Without a subscription the screen starts nothing and closes itself once the answer
        // arrives.
        assertNull(shadowOf(activity).getNextStartedActivity());
        waitFor(activity::isFinishing);
    }

    @Test
    public void loggedOutTheScreenLeadsToTheEntranceAndCloses() {
        UserMemberActivity activity = Robolectric.buildActivity(UserMemberActivity.class).setup().get();
        // When logged out, the screen starts the entrance and finishes during setup, so no wait is
        // needed.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserEntranceActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
