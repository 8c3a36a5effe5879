/*
 * Drives the nickname change through the real screens. Each test starts logged in, opens the third
 * bottom tab, taps the account row found by its text, and picks the first dialog item, the
 * nickname. One test saves a new nickname and expects the dialog to close and the row to show it.
 * The other types 21 characters and expects a toast naming the 20-character limit, a closed dialog
 * and an unchanged row.
 */
package app.nickname.dialog;

import static belmevo.app.ui.user.usermember.UserMemberActivityTest.logIn;
import static belmevo.app.ui.user.usermember.UserMemberActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import backend.BackendRule;
import belmevo.app.R;
import belmevo.app.ui.main.YQMainActivity;
import lib.app.track.ui.component.FreshAppComponent;

@RunWith(RobolectricTestRunner.class)
public class ChangeNicknameDialogTest {
    @Rule
    public final BackendRule backend = new BackendRule();
    private TextView accountRow;

    @Before
    public void openTheNicknameDialogFromTheUserCentre() throws Exception {
        // Resets the app component before logging in, so state from an earlier test does not carry
        // over.
        FreshAppComponent.reset();
        logIn("demo@parcels.example", "demo1234");
        YQMainActivity home = Robolectric.buildActivity(YQMainActivity.class).setup().get();
        ViewGroup tabs = home.findViewById(R.id.bottom_navigation);
        tabs.getChildAt(2).performClick();
        // Idling lets the tab's fragment resume and add its rows before the search.
        shadowOf(Looper.getMainLooper()).idle();
        accountRow = find(home.findViewById(R.id.view_pager), "Demo\ndemo@parcels.example");
        // Opens the two-item choice dialog; item 0 is then clicked and the looper idled so that
        // the nickname dialog shows.
        accountRow.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search for the first TextView whose text matches exactly; returns null when none
     * does.
     */
    private static TextView find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return (TextView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    private static AlertDialog type(String nickname) {
        // The latest dialog is the nickname dialog opened in setUp.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        TextInputLayout input = dialog.findViewById(app.res.R.id.text_input_layout);
        input.getEditText().setText(nickname);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        return dialog;
    }

    @Test
    public void theNewNicknameIsSavedAndShownOnTheAccountRow() throws Exception {
        AlertDialog dialog = type("Parcel fan");
        // The save completes asynchronously, so the test waits for the dialog to close before
        // reading the row.
        waitFor(() -> !dialog.isShowing());
        assertEquals("Parcel fan\ndemo@parcels.example", accountRow.getText().toString());
    }

    @Test
    public void anOverLongNicknameIsRefusedWithItsLimit() {
        // The text has 21 characters, one over the limit that the toast names.
        AlertDialog dialog = type("A nickname of 21 char");
        assertEquals("The nickname may have at most 20 characters", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
        assertEquals("Demo\ndemo@parcels.example", accountRow.getText().toString());
    }
}
