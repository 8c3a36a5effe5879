/*
 * Runs one captcha round over a Volley request queue. requestCaptcha creates a random token and
 * queues an image fetch; validateCaptcha then sends the typed text with that same token. The
 * package-private listener classes report back through notifyImageLoaded and
 * notifyValidationResult, which forward to the registered callbacks. Only one request may run at a
 * time. requestId links an image to its validation, and it is cleared after each validation
 * result, each image error and each cancel, so every validation needs a fresh requestCaptcha
 * first.
 */
package belmevo.app.commonbusinesslayer.captcha;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.Response;

import java.util.UUID;

import common.base.tools.log.AppLogger;
import belmevo.app.fundamental.NetworkCommunication.NetworkManager;
import belmevo.app.fundamental.NetworkCommunication.request.NamedImageRequest;
import belmevo.app.fundamental.NetworkCommunication.request.NamedStringRequest;

public class CaptchaController {
    /**
     * Validation outcomes: SUCCESS when the server answers exactly "true", ERROR for any other
     * answer, and FAILED when the request itself fails.
     */
    public final static int RESULT_SUCCESS = 1;
    public final static int RESULT_ERROR = -1;
    public final static int RESULT_FAILED = -2;
    protected final static String tag = CaptchaController.class.getName();
    private final CaptchaConfiguration configuration;
    private final RequestQueue requestQueue;
    private ImageCallback imageCallback;
    private ResultCallback resultCallback;
    private NamedImageRequest imageRequest;
    private NamedStringRequest verifyRequest;
    /**
     * Left package-private so that ImageErrorListener can clear it directly.
     */
    String requestId;

    public CaptchaController(NetworkManager network, CaptchaConfiguration configuration) {
        requestQueue = network.getRequestQueue();
        this.configuration = configuration;
    }

    public boolean isRequestRunning() {
        // A request counts as running while its field is non-null and not canceled; the notify
        // methods and cancelRequests null the fields, which frees the controller for the next
        // call.
        if (imageRequest != null && !imageRequest.isCanceled()) {
            AppLogger.debug(tag, "获得验证码请求正在运行");
            return true;
        }

        if (verifyRequest != null && !verifyRequest.isCanceled()) {
            AppLogger.debug(tag, "验证请求正在运行");
            return true;
        }

        return false;
    }

    public void cancelRequests() {
        // Clearing the token makes validateCaptcha refuse until a new image is requested.
        requestId = null;
        if (imageRequest != null) {
            imageRequest.cancel();
            imageRequest = null;
        }

        if (verifyRequest != null) {
            verifyRequest.cancel();
            verifyRequest = null;
        }
    }

    public boolean requestCaptcha() {
        AppLogger.debug(tag, "获得验证码");

        // The check refuses a new image while a validation is pending, and the reverse, so the
        // token cannot change under an in-flight validation.
        if (isRequestRunning()) {
            AppLogger.debug(tag, "有请求正在运行");
            return false;
        }

        ImageSuccessListener successListener = new ImageSuccessListener(this);
        ImageErrorListener errorListener = new ImageErrorListener(this);

        // The token is set before the URL is built because the image URL and the later validation
        // URL must carry the same value.
        requestId = UUID.randomUUID().toString();
        String url = configuration.buildImageUrl(requestId);
        imageRequest = new NamedImageRequest(url, "验证码_图片请求", successListener, 0, 0,
                ImageView.ScaleType.CENTER, Bitmap.Config.RGB_565, errorListener
        );
        // The image and validation requests both use the configured timeout and retry count,
        // together with Volley's default backoff multiplier.
        imageRequest.setRetryPolicy(new DefaultRetryPolicy(configuration.getRequestTimeout(),
                configuration.getRequestRetryCount(),
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        requestQueue.add(imageRequest);

        return true;
    }

    void notifyImageLoaded(Bitmap bitmap) {
        // Clearing the field ends the running state; the bitmap is null when ImageErrorListener
        // calls this method.
        imageRequest = null;
        if (imageCallback != null) {
            imageCallback.onImageLoaded(bitmap);
        }
    }

    public boolean validateCaptcha(String captcha) {
        if (TextUtils.isEmpty(captcha)) {
            AppLogger.debug(tag, "验证码为空");
            return false;
        }

        if (isRequestRunning()) {
            AppLogger.debug(tag, "有请求正在运行");
            return false;
        }

        // This is null until requestCaptcha has run, and again after any result or cancel, so
        // validation without a matching image is rejected here.
        if (TextUtils.isEmpty(requestId)) {
            AppLogger.debug(tag, "自定义生成随机String为空");
            return false;
        }
        AppLogger.debug(tag, "验证,Captcha:" + captcha);
        Response.Listener<String> successListener = new ValidateSuccessListener(this);
        Response.ErrorListener errorListener = new ValidateErrorListener(this);

        String url = configuration.buildValidateUrl(captcha, requestId);
        verifyRequest = new NamedStringRequest(url, "验证码_验证请求", successListener, errorListener);
        verifyRequest.setRetryPolicy(new DefaultRetryPolicy(configuration.getRequestTimeout(),
                configuration.getRequestRetryCount(),
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        requestQueue.add(verifyRequest);

        return true;
    }

    void notifyValidationResult(int result) {
        // The token is used up by any outcome, success or not, so a retry needs a new image.
        requestId = null;
        verifyRequest = null;
        if (resultCallback != null) {
            resultCallback.onResult(result);
        }
    }

    public void setImageCallback(ImageCallback imageCallback) {
        this.imageCallback = imageCallback;
    }

    public void setResultCallback(ResultCallback resultCallback) {
        this.resultCallback = resultCallback;
    }


}
