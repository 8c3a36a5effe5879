package belmevo.app.ui.track.page.trackmain;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import app.ui.navigation.TrackNavigator;
import base.common.res.text.CommonStrings;
import belmevo.app.fundamental.Tools.SingleUIEvent;
import belmevo.app.uikit.activityandfragment.dialog.ConfirmDialogFragment;
import belmevo.app.uikit.utils.navigation.NavigationTarget;
import belmevo.app.uikit.utils.result.FragmentResultDispatcher;
import shared.app.locale.text.TrackStrings;

/**
 * The list page's dialogs: the first-archive guide (20002) and the delete confirmation (20003),
 * shown in the hosting fragment so their results reach its view model; rows, memo and input go
 * through TrackNavigator.
 */
public class TrackMainNavigator extends TrackNavigator {
    public TrackMainNavigator(AppCompatActivity activity, Fragment fragment, SingleUIEvent<NavigationTarget> navigationEvent) {
        super(activity, fragment, navigationEvent);
    }

    @Override
    protected boolean handleFallback(AppCompatActivity activity, NavigationTarget target) {
        if (target.code != 20002 && target.code != 20003) {
            return false;
        }
        ArrayList<String> trackNos = ((Bundle) target.payload).getStringArrayList("TRACK_NOS");
        String message = target.code == 20002 ? TrackStrings.ARCHIVE_CONFIRM.text()
                : TrackStrings.DELETE_CONFIRM.text().replace("{0}", String.valueOf(trackNos.size()));
        Bundle args = ConfirmDialogFragment.createArguments(CommonStrings.APP_NAME.text(), message, null, null, false);
        args.putBundle("CONTEXT", (Bundle) target.payload);
        args.putInt(FragmentResultDispatcher.KEY_REQUEST_CODE, target.code);
        DialogFragment dialog = new ConfirmDialogFragment();
        dialog.setArguments(args);
        dialog.show(fragment.getChildFragmentManager(), ConfirmDialogFragment.class.getName());
        return true;
    }
}
