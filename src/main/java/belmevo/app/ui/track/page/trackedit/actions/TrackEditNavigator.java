/*
 * Turns the track edit page's navigation codes into confirmation dialogs. For codes 20001 to 20004
 * it reads the selected numbers from the target's Bundle payload. It then picks a message
 * (archive, archive many, restore many or delete) and opens a ConfirmDialogFragment, using the
 * same code as the request code. The numbers travel inside the dialog arguments under "CONTEXT",
 * so whatever handles the result can recover which numbers to act on.
 */
package belmevo.app.ui.track.page.trackedit.actions;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.android.gms.common.util.CollectionUtils;

import base.common.res.text.CommonStrings;
import shared.app.locale.text.TrackStrings;
import app.ui.navigation.TrackNavigator;

import java.util.ArrayList;

import belmevo.app.fundamental.Tools.SingleUIEvent;
import belmevo.app.uikit.activityandfragment.dialog.ConfirmDialogFragment;
import belmevo.app.uikit.utils.navigation.NavigationTarget;
import belmevo.app.uikit.utils.navigation.Navigator;

public class TrackEditNavigator extends TrackNavigator{
    public TrackEditNavigator(AppCompatActivity activity, Fragment fragment, SingleUIEvent<NavigationTarget> navigationEvent) {
        super(activity, fragment, navigationEvent);
    }

    @Override
    protected boolean handleFallback(AppCompatActivity activity, NavigationTarget target) {
        // launcher is inherited from the base navigator.
        Navigator navigator = launcher;
        int id = target.code;
        // The payload is cast to a Bundle. A target whose "TRACK_NOS" list is missing or empty is
        // declined by returning false before any dialog opens.
        ArrayList<String> trackNos = ((Bundle) target.payload).getStringArrayList("TRACK_NOS");
        Bundle args = new Bundle();
        if (CollectionUtils.isEmpty(trackNos)) return false;
        switch (id) {
            case 20001: {
                // The single-archive message takes no count. The other three replace {0} with the
                // number of selected items, e.g. 3 selected puts "3" in place of {0}.
                Bundle dialogArgs = ConfirmDialogFragment.createArguments(CommonStrings.APP_NAME.text(), TrackStrings.ARCHIVE_CONFIRM.text(), null, null, false);
                args.putStringArrayList("TRACK_NOS", trackNos);
                dialogArgs.putBundle("CONTEXT", args);
                // The request code equals the navigation code, so the dialog's result can be
                // matched back to this action.
                navigator.open(ConfirmDialogFragment.class, dialogArgs, 20001);
                return true;
            }
            case 20002: {
                Bundle dialogArgs = ConfirmDialogFragment.createArguments(CommonStrings.APP_NAME.text(), TrackStrings.ARCHIVE_MULTI_CONFIRM.text().replace("{0}", trackNos.size() + ""), null, null, false);
                args.putStringArrayList("TRACK_NOS", trackNos);
                dialogArgs.putBundle("CONTEXT", args);
                navigator.open(ConfirmDialogFragment.class, dialogArgs, 20002);
                return true;
            }
            case 20003: {
                Bundle dialogArgs = ConfirmDialogFragment.createArguments(CommonStrings.APP_NAME.text(), TrackStrings.RESTORE_MULTI_CONFIRM.text().replace("{0}", trackNos.size() + ""), null, null, false);
                args.putStringArrayList("TRACK_NOS", trackNos);
                dialogArgs.putBundle("CONTEXT", args);
                navigator.open(ConfirmDialogFragment.class, dialogArgs, 20003);
                return true;
            }

            case 20004: {
                Bundle dialogArgs = ConfirmDialogFragment.createArguments(CommonStrings.APP_NAME.text(), TrackStrings.DELETE_CONFIRM.text().replace("{0}", trackNos.size() + ""), null, null, false);
                args.putStringArrayList("TRACK_NOS", trackNos);
                dialogArgs.putBundle("CONTEXT", args);
                navigator.open(ConfirmDialogFragment.class, dialogArgs, 20004);
                return true;
            }
        }
        // Any other code is declined by returning false.
        return false;
    }
}
