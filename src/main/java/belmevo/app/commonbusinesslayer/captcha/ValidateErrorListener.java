package belmevo.app.commonbusinesslayer.captcha;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Maps any Volley error on the validation request to RESULT_FAILED. That call also clears the
 * controller's token and its pending request.
 */
class ValidateErrorListener implements Response.ErrorListener {
    final CaptchaController controller;

    ValidateErrorListener(CaptchaController controller) {
        this.controller = controller;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        controller.notifyValidationResult(CaptchaController.RESULT_FAILED);
    }
}
