package belmevo.app.commonbusinesslayer.captcha;

/**
 * Receives one of CaptchaController's RESULT_ constants after each validation attempt.
 */
public interface ResultCallback {
    void onResult(int result);
}
