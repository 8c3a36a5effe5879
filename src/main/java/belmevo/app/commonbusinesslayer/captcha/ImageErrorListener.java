package belmevo.app.commonbusinesslayer.captcha;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import common.base.tools.log.AppLogger;

/**
 * Handles a failed image fetch. It clears the controller's token so that validation is refused,
 * then reports a null bitmap through the image callback.
 */
class ImageErrorListener implements Response.ErrorListener {

    final CaptchaController controller;

    ImageErrorListener(CaptchaController controller) {
        this.controller = controller;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        controller.requestId = null;
        controller.notifyImageLoaded(null);
        AppLogger.debug(CaptchaController.tag, "获得验证码图片失败 :%s : %s", error, error.getCause());
    }
}
