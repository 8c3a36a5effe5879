package belmevo.app.commonbusinesslayer.captcha;

import android.graphics.Bitmap;

import com.android.volley.Response;

import common.base.tools.log.AppLogger;

/**
 * Hands a fetched bitmap to the controller, which clears its pending image request and forwards
 * the bitmap. The token stays set for the next validation.
 */
class ImageSuccessListener implements Response.Listener<Bitmap> {

    final CaptchaController controller;

    ImageSuccessListener(CaptchaController controller) {
        this.controller = controller;
    }

    @Override
    public void onResponse(Bitmap response) {
        AppLogger.debug(CaptchaController.tag, "获得验证码图片成功 %s", response);
        controller.notifyImageLoaded(response);
    }
}
