/*
 * Extends TrackNavigator with the input screen's own targets. handleFallback receives a
 * NavigationTarget and then finishes the activity, launches the scanner through launcher, or opens
 * a confirm dialog that carries the pending numbers.
 */
package app.core.ui.track.input.view;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import app.core.text.resources.TrackInputTexts;
import app.ui.navigation.TrackNavigator;
import belmevo.app.fundamental.Tools.SingleUIEvent;
import belmevo.app.ui.track.trackinput.viewmodel.TrackInputActivity;
import belmevo.app.uikit.activityandfragment.dialog.ConfirmDialogFragment;
import belmevo.app.uikit.utils.navigation.NavigationTarget;
import scanner.ScannerActivity;

/**
 * The input screen's targets besides the track screens': 1 closes it, 20001 opens the scanner
 * (its result comes back as request 20000), 20003 asks whether to add the first ten numbers (the
 * answer comes back as request 20002 with the numbers under "trackNos").
 */
public class TrackInputNavigator extends TrackNavigator {
    public TrackInputNavigator(TrackInputActivity activity, SingleUIEvent<NavigationTarget> navigationEvent) {
        super(activity, navigationEvent);
    }

    @Override
    protected boolean handleFallback(AppCompatActivity activity, NavigationTarget target) {
        // Returns true when the code was handled here; any other code gives false.
        switch (target.code) {
            case 1:
                activity.finish();
                return true;
            case 20001:
                launcher.launch(new Intent(activity, ScannerActivity.class), 20000);
                return true;
            case 20003:
                // The dialog's text is the tooMany message; the other arguments are passed as null
                // and true.
                Bundle arguments = ConfirmDialogFragment.createArguments(null, TrackInputTexts.tooMany.text(),
                        null, null, true);
                // The payload of target 20003 must be an ArrayList of strings, or this cast throws
                // ClassCastException; the list is stored so that it comes back with the answer.
                arguments.putStringArrayList("trackNos", (ArrayList<String>) target.payload);
                launcher.launchFragment(ConfirmDialogFragment.class, arguments, 20002);
                return true;
            default:
                return false;
        }
    }
}
