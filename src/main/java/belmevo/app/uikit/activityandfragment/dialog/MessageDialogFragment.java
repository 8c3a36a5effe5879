/*
 * Single-button message dialog. createArguments stores the title, message and cancelable flag.
 * onCreateDialog reads them back, applies the flag to the fragment, and builds an AlertDialog
 * whose one button shows the shared confirm text and goes to MessageDismissClickListener.
 */
package belmevo.app.uikit.activityandfragment.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import base.common.res.text.CommonStrings;

public class MessageDialogFragment extends BaseDialogFragment {
    public static Bundle createArguments(String title, String message, boolean cancelable) {
        Bundle bundle = new Bundle();
        bundle.putString(KeyTitle, title);
        bundle.putString(KeyMessage, message);
        bundle.putBoolean(KeyCancelable, cancelable);
        return bundle;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Needs arguments from createArguments; with none, reading the title fails.
        Bundle arguments = getArguments();
        FragmentActivity activity = getActivity();
        String title = arguments.getString(KeyTitle);
        String message = arguments.getString(KeyMessage);
        boolean cancelable = arguments.getBoolean(KeyCancelable);
        setCancelable(cancelable);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        // The one button is placed in the negative slot, so it takes that position in the layout.
        builder.setTitle(title).setMessage(message)
                .setNegativeButton(CommonStrings.CONFIRM.getText(), new MessageDismissClickListener(this));
        return builder.create();

    }

}
