/*
 * Two-button confirmation dialog. createArguments stores the title, message, button labels and
 * cancelable flag, plus this class's name under CLASS_NAME. onCreateDialog reads them back and
 * uses the shared confirm and cancel texts when a label is missing or empty. Each button is wired
 * to its own listener bound to this fragment.
 */
package belmevo.app.uikit.activityandfragment.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import base.common.res.text.CommonStrings;

public class ConfirmDialogFragment extends BaseDialogFragment {
    public static Bundle createArguments(String title, String message, String posStr, String negStr, boolean cancelable) {
        Bundle bundle = new Bundle();
        bundle.putString(KeyTitle, title);
        bundle.putString(KeyMessage, message);
        bundle.putBoolean(KeyCancelable, cancelable);
        bundle.putString(KeyPositiveLabel, posStr);
        bundle.putString(KeyNegativeLabel, negStr);

        bundle.putString(KeyClassName, ConfirmDialogFragment.class.getName());
        return bundle;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Arguments must come from createArguments. Unlike ChoiceDialogFragment, there is no
        // fallback when they are null, so reading them fails.
        Bundle arguments = getArguments();
        FragmentActivity activity = getActivity();
        String title = arguments.getString(KeyTitle);
        String message = arguments.getString(KeyMessage);
        boolean cancelable = arguments.getBoolean(KeyCancelable);
        String posStr = arguments.getString(KeyPositiveLabel);
        if (TextUtils.isEmpty(posStr)) {
            posStr = CommonStrings.CONFIRM.getText();
        }
        String negStr = arguments.getString(KeyNegativeLabel);
        if (TextUtils.isEmpty(negStr)) {
            negStr = CommonStrings.CANCEL.getText();
        }
        // Only the fragment's flag is set here; the builder gets no cancelable value of its own.
        setCancelable(cancelable);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(title).setMessage(message)
                .setPositiveButton(posStr, new ConfirmPositiveClickListener(this))
                .setNegativeButton(negStr, new ConfirmNegativeClickListener(this));
        return builder.create();

    }

}
