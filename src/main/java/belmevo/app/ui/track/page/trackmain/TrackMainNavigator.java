/*
 * Handles the list page's navigation codes that TrackNavigator passes to handleFallback. Code
 * 20008 shows a single-choice dialog of filter types, 20009 launches the advanced filter activity
 * for result 20009, and 20002 and 20003 show a confirmation dialog for the track numbers in the
 * payload. Each dialog is shown on the fragment's child fragment manager and tagged with
 * FragmentResultDispatcher.KEY_REQUEST_CODE, which matches its answer to the code that opened it.
 * Any other code returns false.
 */
package belmevo.app.ui.track.page.trackmain;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import app.ui.navigation.TrackNavigator;
import base.common.res.text.CommonStrings;
import belmevo.app.fundamental.Tools.SingleUIEvent;
import belmevo.app.ui.track.page.trackfilter.TrackAdvancedFilterActivity;
import belmevo.app.uikit.activityandfragment.dialog.ChoiceDialogFragment;
import belmevo.app.uikit.activityandfragment.dialog.ConfirmDialogFragment;
import belmevo.app.uikit.utils.navigation.NavigationTarget;
import belmevo.app.uikit.utils.result.FragmentResultDispatcher;
import core.common.text.strings.TagStatusStrings;
import lib.app.common.text.FilterTexts;
import shared.app.locale.text.TrackStrings;

/**
 * The list page's dialogs: the first-archive guide (20002), the delete confirmation (20003) and the
 * filter picker (20008), shown in the hosting fragment so their results reach its view model; the
 * advanced filter page (20009); rows, memo and input go through TrackNavigator.
 */
public class TrackMainNavigator extends TrackNavigator {
    public TrackMainNavigator(AppCompatActivity activity, Fragment fragment, SingleUIEvent<NavigationTarget> navigationEvent) {
        super(activity, fragment, navigationEvent);
    }

    @Override
    protected boolean handleFallback(AppCompatActivity activity, NavigationTarget target) {
        if (target.code == 20008) {
            // The payload must be the current filter type, as an Integer.
            showFilterPicker((Integer) target.payload);
            return true;
        }
        if (target.code == 20009) {
            launcher.launch(new Intent(activity, TrackAdvancedFilterActivity.class), 20009);
            return true;
        }
        // Past this check only the two confirmation codes remain, and both expect a Bundle payload
        // with TRACK_NOS.
        if (target.code != 20002 && target.code != 20003) {
            return false;
        }
        ArrayList<String> trackNos = ((Bundle) target.payload).getStringArrayList("TRACK_NOS");
        // Only the delete text counts the numbers: with three numbers, "{0}" becomes "3". The
        // archive message does not use trackNos.
        String message = target.code == 20002 ? TrackStrings.ARCHIVE_CONFIRM.text()
                : TrackStrings.DELETE_CONFIRM.text().replace("{0}", String.valueOf(trackNos.size()));
        Bundle args = ConfirmDialogFragment.createArguments(CommonStrings.APP_NAME.text(), message, null, null, false);
        // The whole payload travels under CONTEXT, so the result handler gets the track numbers
        // back.
        args.putBundle("CONTEXT", (Bundle) target.payload);
        args.putInt(FragmentResultDispatcher.KEY_REQUEST_CODE, target.code);
        DialogFragment dialog = new ConfirmDialogFragment();
        dialog.setArguments(args);
        dialog.show(fragment.getChildFragmentManager(), ConfirmDialogFragment.class.getName());
        return true;
    }

    /**
     * The list filters by type (all, unread, recent, advanced...), the current one checked.
     */
    private void showFilterPicker(int currentType) {
        List<ChoiceDialogFragment.ChoiceItem> items = new ArrayList<>();
        // One choice per key of descriptions, in that key order. The key parsed as an int is the
        // type value the dialog reports.
        for (String type : TagStatusStrings.descriptions.keys()) {
            String label = TagStatusStrings.descriptions.get(type);
            String argument = TagStatusStrings.arguments.get(type);
            // A type that has an argument text gets it substituted for "{0}"; otherwise the label
            // is used as it is.
            items.add(new ChoiceDialogFragment.ChoiceItem(Integer.parseInt(type),
                    argument == null ? label : label.replace("{0}", argument)));
        }
        Bundle args = ChoiceDialogFragment.createArguments(FilterTexts.title.text(), items, currentType, null,
                CommonStrings.CANCEL.text(), true);
        // The chosen type comes back under request 20008.
        args.putInt(FragmentResultDispatcher.KEY_REQUEST_CODE, 20008);
        DialogFragment dialog = new ChoiceDialogFragment();
        dialog.setArguments(args);
        dialog.show(fragment.getChildFragmentManager(), ChoiceDialogFragment.class.getName());
    }
}
