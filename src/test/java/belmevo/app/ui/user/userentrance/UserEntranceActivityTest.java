/*
 * Drives the user entrance flows end to end under Robolectric: the user centre row on the home
 * screen opens the entrance, and the entrance opens sign-up, log-in or the country search, where
 * each form is filled and sent as a user would. Each screen is built from the intent the previous
 * one recorded, so a test first checks the started intent and then builds that screen itself. The
 * shared LoginState is fetched after the component reset, and tests use it to log out and to read
 * the logged-in user and account. Server answers arrive asynchronously, so outcomes are polled
 * with waitFor.
 */
package belmevo.app.ui.user.userentrance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import backend.BackendRule;
import base.app.feature.user.R;
import base.app.feature.user.service.UserServices;
import belmevo.app.ui.main.YQMainActivity;
import belmevo.app.ui.user.usercountrysearch.UserCountrySearchActivity;
import belmevo.app.ui.user.userlogin.LogInActivity;
import belmevo.app.ui.user.usersignup.SignUpActivity;
import core.lib.data.user.LoginState;
import lib.app.track.ui.component.AppComponent;
import lib.app.track.ui.component.FreshAppComponent;
import lib.common.feature.user.center.UserCenterFragment;

@RunWith(RobolectricTestRunner.class)
public class UserEntranceActivityTest {
    @Rule
    public final BackendRule backend = new BackendRule();
    private LoginState loginState;

    @Before
    public void freshComponent() throws Exception {
        FreshAppComponent.reset();
        loginState = UserServices.getInstance().getLoginState();
    }

    /**
     * Polls the condition up to 300 times, running pending main-looper work and sleeping 20 ms
     * between checks, which gives a slow answer roughly six seconds. The last call is asserted, so
     * a condition that is still false fails the test here.
     */
    private static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 300 && !condition.call(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue(condition.call());
    }

    /** The user centre tab of the home screen, and its account row. */
    private static TextView accountRow(ActivityController<YQMainActivity> main) {
        RecyclerView cells = main.get().findViewById(belmevo.app.R.id.bottom_navigation);
        // The third cell (index 2) of the bottom navigation opens the user centre. The looper is
        // idled next so the fragment switch commits before the fragments are searched.
        cells.getChildAt(2).performClick();
        ShadowLooper.idleMainLooper();
        for (Fragment fragment : main.get().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof UserCenterFragment) {
                // The account row is taken as the first child of the first child of the fragment's
                // root view, so a change to the user centre layout breaks this lookup.
                ViewGroup rows = (ViewGroup) ((ViewGroup) fragment.getView()).getChildAt(0);
                return (TextView) rows.getChildAt(0);
            }
        }
        throw new AssertionError("no user centre");
    }

    /** Fills the form of the screen the intent starts and sends it. */
    private static <T extends Activity> T submit(Class<T> form, Intent intent, String email, String password) {
        // setup() takes the activity through create, start and resume, so its views exist before
        // the fields are filled. The activity is returned so callers can wait for it to finish.
        T activity = Robolectric.buildActivity(form, intent).setup().get();
        ((EditText) activity.findViewById(R.id.email)).setText(email);
        ((EditText) activity.findViewById(R.id.password)).setText(password);
        activity.findViewById(R.id.submit).performClick();
        return activity;
    }

    private static ActivityController<UserEntranceActivity> entrance() {
        return Robolectric.buildActivity(UserEntranceActivity.class).setup();
    }

    @Test
    public void signUpLogOutAndLogInAgainShowTheAccountInTheUserCentre() throws Exception {
        // The row starts with the logged-out text, and clicking it must start the entrance; the
        // recorded intent is then used to build that entrance.
        ActivityController<YQMainActivity> main = Robolectric.buildActivity(YQMainActivity.class).setup();
        TextView row = accountRow(main);
        assertEquals("Log in or sign up", row.getText().toString());
        row.performClick();
        Intent opened = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(UserEntranceActivity.class.getName(), opened.getComponent().getClassName());

        ActivityController<UserEntranceActivity> entrance = Robolectric.buildActivity(UserEntranceActivity.class, opened).setup();
        entrance.get().findViewById(R.id.sign_up).performClick();
        Intent signUp = shadowOf(entrance.get()).getNextStartedActivity();
        assertEquals(SignUpActivity.class.getName(), signUp.getComponent().getClassName());
        // Main is paused while the form is in front and resumed only after the form closes, so the
        // row text is read as main shows it on coming back.
        main.pause();
        final SignUpActivity form = submit(SignUpActivity.class, signUp, "new@parcels.example", "secret99");
        waitFor(form::isFinishing);
        // A successful sign-up must close the entrance as well as the form, which leaves the user
        // on the home screen.
        assertTrue(entrance.get().isFinishing());
        main.resume();
        // The row then shows two lines, a name and the address, separated by a newline.
        assertEquals("new\nnew@parcels.example", accountRow(main).getText().toString());

        main.pause();
        // Logging out goes straight through the shared LoginState and not through any screen. The
        // row must then fall back to the logged-out text.
        loginState.logout();
        main.resume();
        assertEquals("Log in or sign up", accountRow(main).getText().toString());

        // A new entrance is built because the first one finished after sign-up.
        entrance = entrance();
        entrance.get().findViewById(R.id.log_in).performClick();
        Intent logIn = shadowOf(entrance.get()).getNextStartedActivity();
        assertEquals(LogInActivity.class.getName(), logIn.getComponent().getClassName());
        main.pause();
        final LogInActivity again = submit(LogInActivity.class, logIn, "new@parcels.example", "secret99");
        waitFor(again::isFinishing);
        main.resume();
        assertEquals("new\nnew@parcels.example", accountRow(main).getText().toString());
    }

    @Test
    public void logInBringsTheAccountsParcelsIntoTheList() throws Exception {
        // The log-in form is built with an empty intent, with no entrance in front of it. The wait
        // passes only once the account's parcel with that tracking number is stored locally.
        submit(LogInActivity.class, new Intent(), "demo@parcels.example", "demo1234");
        waitFor(() -> AppComponent.getInstance().getTrackingDal().findByTrackNo("RR123456785CN") != null);
        assertEquals("1001", loginState.getUser().getUid());
    }

    @Test
    public void aWrongPasswordAndAnEmptyEmailShowTheirMessages() throws Exception {
        // An address of a single space counts as empty. The toast is checked without waiting, so
        // this message must appear during the click itself.
        LogInActivity form = submit(LogInActivity.class, new Intent(), " ", "demo1234");
        assertEquals("Enter your e-mail address", ShadowToast.getTextOfLatestToast());

        // A wrong password needs the server's answer, so its toast is polled. Afterwards the form
        // must still be open and no one may be logged in.
        form = submit(LogInActivity.class, new Intent(), "demo@parcels.example", "wrong");
        waitFor(() -> "The e-mail or the password is wrong".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(form.isFinishing());
        assertFalse(loginState.isLoggedIn());
    }

    @Test
    public void aCountryPickedBySearchIsKeptAndComesFirst() throws Exception {
        ActivityController<UserEntranceActivity> entrance = entrance();
        entrance.get().findViewById(R.id.country).performClick();
        // The country row starts the search for a result, so the entrance can receive the picked
        // country back.
        ShadowActivity.IntentForResult search = shadowOf(entrance.get()).getNextStartedActivityForResult();
        assertEquals(UserCountrySearchActivity.class.getName(), search.intent.getComponent().getClassName());

        UserCountrySearchActivity activity = Robolectric.buildActivity(UserCountrySearchActivity.class, search.intent).setup().get();
        ((EditText) activity.findViewById(R.id.search_frame)).setText("germ");
        ShadowLooper.idleMainLooper();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // RecyclerView creates no child views until it is measured and laid out, so the test lays
        // it out before reading children.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals(1, list.getAdapter().getItemCount());
        View germany = list.getChildAt(0);
        assertEquals("Germany", ((TextView) germany.findViewById(R.id.label)).getText().toString());
        germany.performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());

        // The search result is handed back to the entrance by hand. The picked country id must
        // then be stored on the account, and the entrance must stay open.
        shadowOf(entrance.get()).receiveResult(search.intent, Activity.RESULT_OK, shadowOf(activity).getResultIntent());
        assertEquals(49, loginState.getAccount().getCountryId());
        assertFalse(entrance.get().isFinishing());

        activity = Robolectric.buildActivity(UserCountrySearchActivity.class, search.intent).setup().get();
        ((EditText) activity.findViewById(R.id.search_frame)).setText("g");
        ShadowLooper.idleMainLooper();
        list = activity.findViewById(R.id.recycler_view);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        TextView first = list.getChildAt(0).findViewById(R.id.label);
        assertEquals("Germany", first.getText().toString());
        assertTrue(first.isSelected());
        assertNotNull(list.getChildAt(1));
    }
}
