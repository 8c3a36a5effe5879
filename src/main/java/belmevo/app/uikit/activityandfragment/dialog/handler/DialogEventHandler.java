/*
 * A DialogLauncher fixed to the message dialog with the message title and the signing-in text,
 * shown while the event field is true. The cancelable flag goes into that dialog's arguments.
 */
package belmevo.app.uikit.activityandfragment.dialog.handler;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ObservableField;

import base.app.locale.text.EntranceTexts;
import belmevo.app.uikit.activityandfragment.dialog.MessageDialogFragment;
import belmevo.app.uikit.activityandfragment.dialog.launcher.DialogLauncher;
import common.base.locale.text.DialogTexts;

/**
 * Shows the waiting message while the event is true; its result comes back under requestCode.
 */
public class DialogEventHandler extends DialogLauncher {
    public DialogEventHandler(Activity activity, int requestCode, boolean cancelable, ObservableField<Boolean> event) {
        // The cast requires the activity to be an AppCompatActivity; any other Activity throws
        // ClassCastException here.
        super((AppCompatActivity) activity, MessageDialogFragment.class, requestCode,
                MessageDialogFragment.createArguments(DialogTexts.messageTitle.get(), EntranceTexts.signingIn.get(), cancelable),
                event);
    }
}
