package belmevo.app.commonbusinesslayer.captcha;

import com.android.volley.Response;

import common.base.tools.log.AppLogger;

/**
 * Turns the response body into a result. Only the exact string "true" gives RESULT_SUCCESS; any
 * other body, for example "false", "True" or "true" followed by a newline, gives RESULT_ERROR.
 * Either way the controller drops its token, so the user must load a new image before trying
 * again.
 */
class ValidateSuccessListener implements Response.Listener<String> {

    final CaptchaController controller;

    ValidateSuccessListener(CaptchaController controller) {
        this.controller = controller;
    }

    @Override
    public void onResponse(String response) {

        if (response.equals("true")) {
            AppLogger.debug(CaptchaController.tag, "验证成功");
            controller.notifyValidationResult(CaptchaController.RESULT_SUCCESS);
        } else {
            AppLogger.debug(CaptchaController.tag, "验证失败");
            controller.notifyValidationResult(CaptchaController.RESULT_ERROR);
        }
    }
}
