/*
 * Checks how the dialog fragments hand back a button press or a cancel. Hosted alone in
 * YQFragmentActivity, they finish it with an Intent carrying ACTION_TYPE and, where given, CONTEXT
 * or EXTRA bundles. Shown over an MVVM screen through DialogUtils.show, they deliver the result to
 * that screen's view model together with the request code. Each test builds arguments with the
 * fragment's createArguments and launches. It then reads the dialog from ShadowDialog after
 * idling, clicks a button and idles again so the posted result arrives.
 */
package belmevo.app.uikit.activityandfragment.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import belmevo.app.uikit.activityandfragment.YQFragmentActivity;
import belmevo.app.uikit.framework.toolbox.MVVMActivity;
import belmevo.app.uikit.framework.toolbox.MVVMViewModel;
import belmevo.app.uikit.utils.dialog.DialogUtils;
import common.base.tools.context.ApplicationContextProvider;

@RunWith(RobolectricTestRunner.class)
public class DialogResultTest {

    @Before
    public void setUp() {
        // Runs before every test because Robolectric makes a new application per test; the
        // provider must point at the current one.
        ApplicationContextProvider.init(RuntimeEnvironment.getApplication());
    }

    /**
     * Idles first so a pending show has run; only the most recently shown dialog is returned.
     */
    private static AlertDialog shownDialog() {
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void confirmInFragmentActivityFinishesWithActionAndContext() {
        Bundle args = ConfirmDialogFragment.createArguments("Delete", "Delete the number?", null, null, true);
        Bundle context = new Bundle();
        context.putString("trackNo", "RR123");
        // The CONTEXT bundle is expected back unchanged in the result Intent.
        args.putBundle("CONTEXT", context);
        // Unlike the choice tests, no CLASS_NAME extra is added; the confirm arguments alone must
        // make the host show this dialog.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), YQFragmentActivity.class).putExtras(args);
        YQFragmentActivity activity = Robolectric.buildActivity(YQFragmentActivity.class, intent).setup().get();

        AlertDialog dialog = shownDialog();
        assertEquals("OK", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals("Cancel", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        // The positive button must report ACTION_TYPE 1.
        assertEquals(1, result.getIntExtra("ACTION_TYPE", 0));
        assertEquals("RR123", result.getBundleExtra("CONTEXT").getString("trackNo"));
    }

    @Test
    public void choiceSendsTheTappedValueAndCancelReportsMinusOne() {
        // The item values 7 and 9 differ from their positions 0 and 1, so a RESULT of 9 proves the
        // value is sent and not the index.
        Bundle args = ChoiceDialogFragment.createArguments("Sort", Arrays.asList(
                new ChoiceDialogFragment.ChoiceItem(7, "Newest"), new ChoiceDialogFragment.ChoiceItem(9, "Oldest")),
                7, "OK", "Cancel", true);
        // CLASS_NAME tells the host which fragment class to show.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), YQFragmentActivity.class).putExtras(args)
                .putExtra("CLASS_NAME", ChoiceDialogFragment.class.getName());
        YQFragmentActivity activity = Robolectric.buildActivity(YQFragmentActivity.class, intent).setup().get();

        AlertDialog dialog = shownDialog();
        ListView list = dialog.getListView();
        // The row view is built directly from the adapter, because the list has had no layout pass
        // to attach children; position 1 and id 1 select "Oldest".
        View row = list.getAdapter().getView(1, null, list);
        list.performItemClick(row, 1, 1);
        // Tapping a row alone does not finish; the choice is sent when the positive button is
        // pressed.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(1, result.getIntExtra("ACTION_TYPE", 0));
        assertEquals(9, result.getBundleExtra("EXTRA").getInt("RESULT"));

        // A second activity from the same intent gets a fresh dialog, which is then cancelled
        // directly rather than through a button.
        YQFragmentActivity second = Robolectric.buildActivity(YQFragmentActivity.class, intent).setup().get();
        shownDialog().cancel();
        shadowOf(Looper.getMainLooper()).idle();
        // A cancel must report ACTION_TYPE -1; the default of 0 keeps a missing extra apart from
        // it.
        assertEquals(-1, shadowOf(second).getResultIntent().getIntExtra("ACTION_TYPE", 0));
    }

    @Test
    public void choiceThatIsNotCancelableStaysOnBack() {
        Bundle args = ChoiceDialogFragment.createArguments("Sort", Arrays.asList(
                new ChoiceDialogFragment.ChoiceItem(7, "Newest"), new ChoiceDialogFragment.ChoiceItem(9, "Oldest")),
                7, "OK", "Cancel", false);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), YQFragmentActivity.class).putExtras(args)
                .putExtra("CLASS_NAME", ChoiceDialogFragment.class.getName());
        YQFragmentActivity activity = Robolectric.buildActivity(YQFragmentActivity.class, intent).setup().get();

        AlertDialog dialog = shownDialog();
        // With cancelable false, back must neither dismiss the dialog nor finish the host.
        dialog.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(dialog.isShowing());
        assertFalse(activity.isFinishing());
    }

    /**
     * Keeps the last request code and data passed to onActivityResult so the test can read them;
     * the result code is not kept.
     */
    public static class HostViewModel extends MVVMViewModel {
        int requestCode;
        Intent data;

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            this.requestCode = requestCode;
            this.data = data;
        }
    }

    /**
     * A minimal MVVMActivity whose content is a blank View, used only as a host for the dialog.
     */
    public static class HostActivity extends MVVMActivity<HostViewModel> {
        @Override
        protected HostViewModel createViewModel() {
            return new HostViewModel();
        }

        @Override
        protected View createContentView(HostViewModel viewModel) {
            return new View(this);
        }
    }

    @Test
    public void dialogOverAScreenReportsToItsViewModel() {
        ActivityController<HostActivity> controller = Robolectric.buildActivity(HostActivity.class).setup();
        HostActivity activity = controller.get();
        // 10087 is passed only so the test can see the same request code come back.
        DialogUtils.show(activity, MessageDialogFragment.class,
                MessageDialogFragment.createArguments("Error", "No network", false), 10087);

        AlertDialog dialog = shownDialog();
        // Even the negative button of this message dialog is expected to report ACTION_TYPE 1 with
        // no EXTRA bundle.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        HostViewModel viewModel = activity.getMvvmViewModel();
        assertEquals(10087, viewModel.requestCode);
        assertEquals(1, viewModel.data.getIntExtra("ACTION_TYPE", 0));
        assertNull(viewModel.data.getBundleExtra("EXTRA"));
    }
}
