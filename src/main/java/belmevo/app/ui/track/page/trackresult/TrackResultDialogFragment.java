/*
 * Builds the cancelable message dialog shown on the track-result page. Title and message come from
 * ResultDialogStrings, and the message is shown through a data-bound view rather than through
 * setMessage. There are two ways to leave without choosing: the Cancel button, or a cancel such as
 * a back press. Both go to listeners that call finishWithAction(-1) on this fragment, so either
 * way reports the same outcome.
 */
package belmevo.app.ui.track.page.trackresult;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.app.AlertDialog;

import base.common.res.text.CommonStrings;
import base.app.common.strings.ResultDialogStrings;
import base.app.kit.databinding.DialogMessageBinding;

import belmevo.app.uikit.activityandfragment.dialog.BaseDialogFragment;

public class TrackResultDialogFragment extends BaseDialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        DialogMessageBinding binding = DialogMessageBinding.inflate(
                LayoutInflater.from(getActivity()));

        binding.setMessage(ResultDialogStrings.message.get());
        builder.setTitle(ResultDialogStrings.title.get())
                .setView(binding.getRoot())

                .setCancelable(true)
                .setNegativeButton(CommonStrings.cancel.get(), new DialogNegativeClickListener(this))
                .setOnCancelListener(new DialogCancelListener(this));
        return builder.create();
    }
}
