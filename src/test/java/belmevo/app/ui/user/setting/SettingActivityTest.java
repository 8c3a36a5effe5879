/*
 * Tests SettingActivity under Robolectric: rows are found by their text anywhere in the window's
 * views and tapped, dialogs are answered through ShadowDialog, and changed settings are checked
 * locally and on the backend. logIn writes the uid cookie into the CookieManager that setUp
 * installs as the default CookieHandler, and the same uid into the "user" preferences, so the app
 * counts as logged in. keptSettings asks the user service directly for the settings it stores, and
 * waitForKept polls it because saving happens in the background. tearDown removes the cookie
 * handler and resets the global night mode, which the tests change.
 */
package belmevo.app.ui.user.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.HttpCookie;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import backend.BackendRule;
import belmevo.app.R;
import belmevo.app.ui.main.YQMainActivity;
import base.common.settings.app.theme.AppearanceSettings;
import core.lib.data.user.UserPreferences;
import lib.app.track.ui.component.AppComponent;
import lib.app.track.ui.component.FreshAppComponent;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class SettingActivityTest {
    @Rule
    public final BackendRule backend = new BackendRule();
    private final CookieManager cookies = new CookieManager();
    private ActivityController<SettingActivity> controller;

    @Before
    public void setUp() throws Exception {
        // Each test starts from a reset app component, so login and settings state do not leak
        // between tests.
        FreshAppComponent.reset();
        CookieHandler.setDefault(cookies);
    }

    @After
    public void tearDown() {
        CookieHandler.setDefault(null);
        // The night mode is a process-wide default, so the dark appearance test would otherwise
        // change every later test.
        AppearanceSettings.getInstance().setNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    /** Logged in as the stand-in's account 1001, the way the login leaves it. */
    private void logIn() {
        HttpCookie cookie = new HttpCookie("uid", "1001");
        cookie.setPath("/");
        // The cookie is stored for the backend URL with path "/", so every request to that backend
        // carries it.
        cookies.getCookieStore().add(URI.create(System.getProperty("backend.url")), cookie);
        RuntimeEnvironment.getApplication().getSharedPreferences("user", Context.MODE_PRIVATE).edit()
                .putString("uid", "1001").putString("email", "demo@parcels.example").commit();
    }

    private SettingActivity open() {
        controller = Robolectric.buildActivity(SettingActivity.class).setup();
        ShadowLooper.idleMainLooper();
        return controller.get();
    }

    private static TextView find(View view, String text) {
        // Depth-first search for a TextView whose whole text equals the given one; the first match
        // wins, null if none.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the settings row showing this text. */
    private static void tap(SettingActivity activity, String text) {
        TextView label = find(activity.getWindow().getDecorView(), text);
        assertNotNull(text, label);
        (label.hasOnClickListeners() ? label : (View) label.getParent()).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static CompoundButton pushSwitch(SettingActivity activity) {
        // The switch is taken as the second child of the row holding the Notifications label, so
        // this depends on that row's layout order.
        return (CompoundButton) ((ViewGroup) find(activity.getWindow().getDecorView(), "Notifications").getParent())
                .getChildAt(1);
    }

    private static void togglePush(SettingActivity activity) {
        pushSwitch(activity).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Picks a row of the choice dialog now showing. */
    private static void choose(String label) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = dialog.getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (label.equals(list.getAdapter().getItem(i).toString())) {
                // A row view is built from the adapter, and the index is passed as position and
                // id, which is enough for the dialog's listener.
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        throw new AssertionError("no choice " + label);
    }

    /** The settings the user service keeps for account 1001. */
    private String keptSettings() throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty("backend.url")
                + "user.service.example/userapi/SyncUserSettings").openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Cookie", "uid=1001");
        try (OutputStream out = connection.getOutputStream()) {
            out.write("{}".getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream()) {
            // "\\A" matches only at the start of input, so the scanner returns the whole body as a
            // single token.
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
    }

    private void waitForKept(String expected) throws Exception {
        // Each of at most 100 rounds sends a fresh request and then waits 50 ms, about five
        // seconds in all.
        for (int i = 0; i < 100 && !keptSettings().contains(expected); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertTrue(keptSettings(), keptSettings().contains(expected));
    }

    private static String waitForToast() throws InterruptedException {
        // Returns the latest toast's text, or null if none has appeared within about five seconds.
        for (int i = 0; i < 100 && ShadowToast.getTextOfLatestToast() == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void theUserCentresRowOpensTheSettings() {
        ActivityController<YQMainActivity> home = Robolectric.buildActivity(YQMainActivity.class).setup();
        ShadowLooper.idleMainLooper();
        RecyclerView bottomNavigation = home.get().findViewById(R.id.bottom_navigation);
        // The third entry of the bottom navigation switches to the tab that holds the Settings
        // row.
        bottomNavigation.getChildAt(2).performClick();
        ShadowLooper.idleMainLooper();
        // A fresh layout pass lets the pager add the new tab's fragment before its rows are
        // searched.
        home.get().findViewById(R.id.view_pager).requestLayout();
        ShadowLooper.idleMainLooper();

        find(home.get().getWindow().getDecorView(), "Settings").performClick();
        Intent next = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void pushSwitchedOffAndOnIsKeptByTheUserService() throws Exception {
        logIn();
        SettingActivity activity = open();
        // Push starts switched on for a user who has never changed it.
        assertTrue(pushSwitch(activity).isChecked());

        togglePush(activity);
        assertFalse(pushSwitch(activity).isChecked());
        // The preference is written at once, before the server has kept the new value.
        assertFalse(new UserPreferences().isPushEnabled());
        waitForKept("\"pushEnabled\":false");

        togglePush(activity);
        assertTrue(pushSwitch(activity).isChecked());
        waitForKept("\"pushEnabled\":true");
    }

    @Test
    public void offlinePushToggleShowsTheNetworkMessageAndKeepsTheValue() {
        logIn();
        SettingActivity activity = open();
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app see itself as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        togglePush(activity);
        assertEquals("Network error, please try again", ShadowToast.getTextOfLatestToast());
        // Offline, the toggle is refused, and both the switch and the stored preference stay on.
        assertTrue(pushSwitch(activity).isChecked());
        assertTrue(new UserPreferences().isPushEnabled());
    }

    @Test
    public void loggedOutPushToggleOpensTheLogin() {
        SettingActivity activity = open();
        // Binding the row again, as a scroll does, is not a toggle.
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Rebinding every row must not count as a toggle: no activity is started and the switch
        // stays on.
        list.getAdapter().notifyDataSetChanged();
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(pushSwitch(activity).isChecked());

        togglePush(activity);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        // Logged out, the toggle opens the login link instead of changing the setting, so the
        // switch and the preference stay on.
        assertEquals("exampleapp://user.service.example/login", next.getDataString());
        assertTrue(pushSwitch(activity).isChecked());
        assertTrue(new UserPreferences().isPushEnabled());
        // Logged out, the list has no logout row.
        assertNull(find(activity.getWindow().getDecorView(), "Log out"));
    }

    @Test
    public void darkAppearanceIsAppliedAtOnce() {
        SettingActivity activity = open();
        tap(activity, "Appearance");
        choose("Dark");

        // AppCompatDelegate's default mode shows that the choice took effect without a restart.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertNotNull(find(activity.getWindow().getDecorView(), "Dark"));
    }

    @Test
    public void chosenLanguageChangesTheSettingsTexts() {
        SettingActivity activity = open();
        tap(activity, "Language");
        choose("Deutsch");

        // The texts are read from the controller's current activity instead of the local
        // reference.
        SettingActivity shown = controller.get();
        assertNotNull(find(shown.getWindow().getDecorView(), "Einstellungen"));
        assertNotNull(find(shown.getWindow().getDecorView(), "Sprache: Deutsch"));
        assertNull(find(shown.getWindow().getDecorView(), "Settings"));
    }

    @Test
    public void checkForUpdateTellsOfTheStandInsNewerVersion() throws Exception {
        SettingActivity activity = open();
        assertNotNull(find(activity.getWindow().getDecorView(), "Version 1.0.0"));
        tap(activity, "Check for update");

        // The backend reports 1.1.0 against the installed 1.0.0 shown in the list, and the answer
        // arrives as a toast.
        assertEquals("A new version (1.1.0) is available", waitForToast());
    }

    @Test
    public void confirmedLogoutEndsTheLoginAndTheScreen() {
        logIn();
        SettingActivity activity = open();
        tap(activity, "Log out");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        assertFalse(AppComponent.getInstance().getLoginState().isLoggedIn());
        assertTrue(activity.isFinishing());
    }

    @Test
    @Config(qualifiers = "h470dp")
    public void rowsScrolledBackIntoViewKeepTheirColour() {
        logIn();
        SettingActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // down, up and down again: Log out's row comes back as another row
        list.scrollBy(0, 3000);
        list.scrollToPosition(0);
        ShadowLooper.idleMainLooper();
        list.scrollBy(0, 3000);

        // The Check for update row gives the normal text colour; each listed row must show the
        // same colour after being bound to a reused view.
        int normal = find(list, "Check for update").getCurrentTextColor();
        for (String row : new String[]{"Help", "Terms of service (09)", "Feedback", "About"}) {
            assertEquals(row, normal, find(list, row).getCurrentTextColor());
        }
    }
}
