/*
 * Gson target for the server envelope. The payload is wrapped in Result, so a custom deserializer
 * can read it with a type chosen per request.
 */
package belmevo.app.backend.common.network.api;

/**
 * 服务器返回：{"code":0,"message":"","data":...}；code 为 0 表示成功
 */
public class ApiResponse<T> {
    private int code;
    private String message;
    // Read through the Result deserializer given to JsonApiRequest.
    private Result<T> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        // Answers null both when data was absent and when the deserialized value itself is null.
        return data == null ? null : data.value;
    }

    public static class Result<T> {
        final T value;

        public Result(T value) {
            this.value = value;
        }
    }
}
