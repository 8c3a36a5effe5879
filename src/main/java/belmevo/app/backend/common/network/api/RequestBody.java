/*
 * Holds what a request sends: a Volley method code, the full URL, the API name and the raw body
 * bytes, which may be null.
 */
package belmevo.app.backend.common.network.api;

/**
 * 请求的方法、地址、接口名和内容
 */
public class RequestBody {
    private final int method;
    private final String url;
    private final String apiName;
    private final byte[] bodyBytes;

    public RequestBody(int method, String url, String apiName, byte[] bodyBytes) {
        this.method = method;
        this.url = url;
        this.apiName = apiName;
        // The array is kept as given, not copied, so a caller's later changes to it show up in
        // getBodyBytes.
        this.bodyBytes = bodyBytes;
    }

    public int getMethod() {
        return method;
    }

    public String getUrl() {
        return url;
    }

    public String getApiName() {
        return apiName;
    }

    public byte[] getBodyBytes() {
        return bodyBytes;
    }
}
