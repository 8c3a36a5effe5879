package belmevo.app.backend.common;

/**
 * 接口的公共设置
 */
public interface CommonApi {
    /**
     * Timeout of one request in milliseconds.
     */
    int getRequestTimeout();
}
