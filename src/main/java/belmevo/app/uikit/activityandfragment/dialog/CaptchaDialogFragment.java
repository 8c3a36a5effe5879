/*
 * Runs one captcha check in a dialog, through a CaptchaController built from the application's
 * network manager and captcha configuration. The controller calls onImageLoaded with each image it
 * fetches and onResult after each check, and the submit button feeds it the trimmed answer.
 * Success closes the dialog with action 1; any other result clears the answer, fetches a fresh
 * image and shows why. Requests still pending in the controller are cancelled when the fragment is
 * destroyed.
 */
package belmevo.app.uikit.activityandfragment.dialog;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import app.deals.resources.R;
import app.deals.resources.databinding.FragmentCaptchaDialogBinding;
import base.common.res.text.CommonStrings;
import belmevo.app.application.YQApplication;
import belmevo.app.application.dagger.CaptchaConfigurationFactory;
import belmevo.app.application.dagger.ServiceComponent;
import belmevo.app.commonbusinesslayer.captcha.CaptchaController;
import belmevo.app.commonbusinesslayer.captcha.ImageCallback;
import belmevo.app.commonbusinesslayer.captcha.ResultCallback;
import common.app.resource.strings.EmailStrings;
import common.app.resource.strings.ErrorStrings;
import common.app.resource.strings.VerifyStrings;
import shared.app.locale.text.ErrorMessages;

/**
 * The captcha round: shows the image, checks the typed answer, and after a wrong or failed check
 * loads a new image. Passing finishes with action 1.
 */
public class CaptchaDialogFragment extends BaseDialogFragment implements ImageCallback, ResultCallback, View.OnClickListener {
    private FragmentCaptchaDialogBinding binding;
    private CaptchaController controller;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Inflated without a parent because the AlertDialog takes the root as its custom view.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_captcha_dialog, null, false);
        binding.answer.setHint(EmailStrings.codeHint.text());
        binding.submit.setText(CommonStrings.CONFIRM.text());
        binding.submit.setOnClickListener(this);
        ServiceComponent component = YQApplication.getInstance().getComponent();
        // A new controller is made for each dialog, so a recreated dialog starts a new captcha
        // round with its own image request.
        controller = new CaptchaController(component.getNetworkManager(), CaptchaConfigurationFactory.create(component.getModule()).get());
        controller.setImageCallback(this);
        controller.setResultCallback(this);
        // The first image is requested before the dialog is shown, so onImageLoaded may arrive
        // after it appears.
        controller.requestCaptcha();
        return new AlertDialog.Builder(getContext())
                .setTitle(VerifyStrings.verifyTitle.text())
                .setView(binding.getRoot())
                .create();
    }

    @Override
    public void onImageLoaded(Bitmap bitmap) {
        binding.image.setImageBitmap(bitmap);
        // A null bitmap clears the image and shows the load-failed text in place of any earlier
        // message.
        if (bitmap == null) binding.message.setText(ErrorStrings.loadFailed.text());
    }

    @Override
    public void onClick(View v) {
        // The controller sends no empty answer, nor one while a request runs.
        controller.validateCaptcha(binding.answer.getText().toString().trim());
    }

    @Override
    public void onResult(int result) {
        if (result == CaptchaController.RESULT_SUCCESS) {
            // Action 1 is the only way out on success; every other result keeps the dialog open.
            finishWithAction(1);
            return;
        }
        // A checked answer uses the image up: the next try needs a new one.
        binding.answer.setText(null);
        controller.requestCaptcha();
        // RESULT_ERROR gets the message kept under that error code; any other failed result is
        // shown as a network error.
        binding.message.setText(result == CaptchaController.RESULT_ERROR ? ErrorMessages.get("-10010102") : ErrorStrings.network.text());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The controller is only set in onCreateDialog, so it can be null here.
        if (controller != null) controller.cancelRequests();
    }
}
