/*
 * Shows a payment outcome dialog that cannot be cancelled, built from the IS_SUCCEED, MESSAGE and
 * PRICE_STRING arguments. It inflates PayResultBinding, fills it with localized texts and with
 * colors chosen by success or failure, and attaches a ConfirmClickListener that receives the
 * outcome.
 */
package belmevo.app.ui.user.userplan;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import core.base.language.strings.ActionStrings;
import core.base.language.strings.NoteStrings;
import core.base.language.strings.PayResultStrings;
import core.base.language.strings.PayStrings;
import core.base.ui.res.AttrResources;
import core.base.ui.res.DimenResources;
import core.base.ui.res.databinding.PayResultBinding;

import belmevo.app.uikit.activityandfragment.dialog.BaseDialogFragment;
import belmevo.app.uikit.utils.ColorUtils;

public class PayResultDialog extends BaseDialogFragment {


    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        Bundle args = getArguments();
        // A missing IS_SUCCEED key reads as false, so the failure text and colors are used.
        boolean isSucceed = args.getBoolean("IS_SUCCEED");
        PayResultBinding binding = PayResultBinding.inflate(LayoutInflater.from(getContext()));
        binding.setSucceed(isSucceed);
        // On success a fixed success text replaces MESSAGE. On failure, MESSAGE is shown as passed
        // and may be null.
        binding.setMessage(isSucceed ? PayResultStrings.paySucceeded.text() : args.getString("MESSAGE"));
        binding.setHeading(PayStrings.resultHeading.text());
        binding.setNote(NoteStrings.resultNote.format("51"));
        binding.setFooter(PayStrings.resultFooter.text());
        binding.setPrice(args.getString("PRICE_STRING"));
        // Primary colors mark success and secondary colors mark failure. The choice applies to
        // both the background attribute and the resolved text color.
        binding.setColorAttr(isSucceed ? AttrResources.color_primary : AttrResources.color_secondary);
        binding.setTextColor(ColorUtils.resolveColor(getContext(), isSucceed ? AttrResources.color_on_primary : AttrResources.color_on_secondary));
        binding.setButtonText(ActionStrings.confirm.text());

        binding.setOnButtonClick(new ConfirmClickListener(this, isSucceed));
        binding.setInsetLeft(ColorUtils.getDimension(DimenResources.button_insert_left_right));
        binding.setInsetRight(ColorUtils.getDimension(DimenResources.button_insert_left_right));
        builder.setView(binding.getRoot());
        Dialog dialog = builder.create();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back presses and outside taps do not close the dialog, which leaves the confirm button
        // to close it.
        setCancelable(false);
        return dialog;
    }

}
