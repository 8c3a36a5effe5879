/*
 * A one-method callback that receives an asynchronous result of type T.
 */
package belmevo.app.fundamental.Tools;

/**
 * 异步结果回调
 */
public interface Callback<T> {
    void onResult(T result);
}
