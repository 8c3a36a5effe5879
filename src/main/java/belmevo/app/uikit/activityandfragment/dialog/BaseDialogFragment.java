/*
 * Base for the app's dialog fragments; it turns a button or cancel action into a result intent and
 * routes it back. Both finishWithAction variants copy the host's intent and add the action type.
 * They also return the caller's CONTEXT bundle from the arguments, and the two-argument form adds
 * an EXTRA bundle. If the host is a YQFragmentActivity, the intent becomes that activity's result
 * and the activity finishes. Otherwise the intent goes through FragmentResultDispatcher. The key
 * constants are shared by subclasses to build and read their argument bundles.
 */
package belmevo.app.uikit.activityandfragment.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import common.base.tools.log.AppLogger;
import belmevo.app.uikit.activityandfragment.YQFragmentActivity;
import belmevo.app.uikit.utils.result.FragmentResultDispatcher;

/**
 * Reports results in a copy of the host's intent as ACTION_TYPE; the shown subclasses use 1 for
 * positive, 2 for negative and -1 for cancel.
 */
public class BaseDialogFragment extends DialogFragment {
    public void finishWithAction(int actionType) {
        String KeyContext = "CONTEXT";
        Activity activity = getActivity();
        // A detached fragment has no activity, so the action is only logged and no result is sent.
        if (activity == null) {
            AppLogger.error(TAG, "获得 Activity 为空");
            return;
        }
        // A copy of the activity's intent, so extras from earlier calls don't stay on it.
        Intent intent = new Intent(activity.getIntent());
        intent.putExtra("ACTION_TYPE", actionType);
        if (getArguments() != null) {
            // Whatever the caller put under CONTEXT in the arguments comes back unchanged with the
            // result.
            intent.putExtra(KeyContext, getArguments().getBundle(KeyContext));
        }
        // Here the activity itself carries the result to whoever started it and then closes,
        // taking the dialog with it. Any other host gets the result through the dispatcher with
        // this fragment as the source.
        if (activity instanceof YQFragmentActivity) {
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        } else {
            FragmentResultDispatcher.dispatch(this, Activity.RESULT_OK, intent);
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // Back press or touching outside a cancelable dialog ends here and is reported as -1.
        finishWithAction(-1);
    }

    /**
     * Same routing as the one-argument form, plus the caller's data under EXTRA.
     * ChoiceDialogFragment passes its selection bundle through this form.
     */
    public void finishWithAction(int actionType, Bundle data) {
        String KeyContext = "CONTEXT";
        Activity activity = getActivity();
        if (activity == null) {
            AppLogger.error(TAG, "获得 Activity 为空");
            return;
        }
        Intent intent = new Intent(activity.getIntent());
        intent.putExtra("ACTION_TYPE", actionType);
        intent.putExtra("EXTRA", data);
        if (getArguments() != null) {
            intent.putExtra(KeyContext, getArguments().getBundle(KeyContext));
        }
        if (activity instanceof YQFragmentActivity) {
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        } else {
            FragmentResultDispatcher.dispatch(this, Activity.RESULT_OK, intent);
        }
    }

    /**
     * Argument keys read back by subclass onCreateDialog implementations. KeyResult is used
     * instead inside the result bundle.
     */
    protected static final String KeyTitle = "TITLE";
    protected static final String KeyMessage = "MESSAGE";
    protected static final String KeyCancelable = "CANCELABLE";
    protected static final String KeyChoiceOptions = "CHOICE_ITEMS";
    protected static final String KeyChoiceItemId = "CHECKED_ITEM_ID";
    protected static final String KeyPositiveLabel = "POSITIVE_TEXT";
    protected static final String KeyResult = "RESULT";
    protected static final String KeyNegativeLabel = "NEGATIVE_TEXT";
    protected static final String KeyClassName = "CLASS_NAME";

    public static final String TAG = BaseDialogFragment.class.getName();
}
