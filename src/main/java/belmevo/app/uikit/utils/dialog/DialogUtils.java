/*
 * Creates a DialogFragment by reflection, attaches arguments and shows it on the activity's
 * support fragment manager. The request-code form stores the code in the arguments so
 * FragmentResultDispatcher can read it back later.
 */
package belmevo.app.uikit.utils.dialog;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import belmevo.app.uikit.utils.result.FragmentResultDispatcher;

/**
 * Shows a DialogFragment over the current screen.
 */
public final class DialogUtils {
    private DialogUtils() {
    }

    public static DialogFragment show(Activity activity, Class<? extends DialogFragment> dialogClass, Bundle arguments, String tag) {
        DialogFragment dialog;
        try {
            // The dialog class needs a public no-argument constructor. If it has none, the failure
            // is rethrown as IllegalArgumentException carrying the class name.
            dialog = dialogClass.newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalArgumentException(dialogClass.getName(), e);
        }
        dialog.setArguments(arguments == null ? new Bundle() : arguments);
        // The activity must be a FragmentActivity, otherwise this cast throws ClassCastException.
        dialog.show(((FragmentActivity) activity).getSupportFragmentManager(), tag);
        return dialog;
    }

    /**
     * The dialog's result reaches the screen through FragmentResultDispatcher under requestCode.
     */
    public static DialogFragment show(Activity activity, Class<? extends DialogFragment> dialogClass, Bundle arguments, int requestCode) {
        // The arguments are copied so the caller's Bundle is not changed by the added request
        // code.
        Bundle args = arguments == null ? new Bundle() : new Bundle(arguments);
        args.putInt(FragmentResultDispatcher.KEY_REQUEST_CODE, requestCode);
        // The tag is the class name, so repeated dialogs of one class share a tag.
        return show(activity, dialogClass, args, dialogClass.getName());
    }
}
