/*
 * Volley request that sends a RequestBody and turns the JSON reply into an ApiResponse with Gson.
 * All constructors end in the GsonBuilder one, which also turns caching off and sets a
 * single-attempt retry policy. Headers and content type come from the body when it is a
 * JsonRequestBody, and deliverResponse keeps the last response so finish listeners can inspect it.
 */
package belmevo.app.backend.common.network.api;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;

import java.lang.reflect.Type;
import java.util.Locale;
import java.util.Map;

import common.base.tools.log.AppLogger;
import common.base.tools.context.ApplicationContextProvider;
import belmevo.app.backend.common.CommonApi;
import belmevo.app.fundamental.NetworkCommunication.request.NetworkRequest;

/**
 * 表示一个Json请求。
 */
public class JsonApiRequest<T> extends NetworkRequest<ApiResponse<T>> {
    private final static String TAG = JsonApiRequest.class.getName();
    /**
     * Used as the content type whenever the body is not a JsonRequestBody.
     */
    private static final String CONTENT_TYPE = String.format(Locale.ENGLISH,
            "application/json; charset=%s", "utf-8");
    private final Response.Listener<ApiResponse<T>> listener;
    private final RequestBody body;
    private Gson gson;
    /**
     * Null until deliverResponse runs, so it stays null for requests that failed or never parsed.
     */
    private ApiResponse lastResponse;

    public JsonApiRequest(RequestBody body, Class<T> clazz,
                          ResponseListener<T> listener, Response.ErrorListener errorListener, CommonApi api) {
        this(body, new ClassDeserializer(clazz),
                listener, errorListener, api);
    }

    public JsonApiRequest(RequestBody body, Type type,
                          ResponseListener<T> listener, Response.ErrorListener errorListener, CommonApi api) {
        this(body, new TypeDeserializer(type),
                listener, errorListener, api);
    }

    public JsonApiRequest(RequestBody body, ResultDeserializer<T> resultDeserializer,
                          ResponseListener<T> listener, Response.ErrorListener errorListener, CommonApi api) {
        // parseNetworkResponse asks Gson for the raw ApiResponse.class, so this adapter for
        // ApiResponse.Result is what turns the result part into T.
        this(body, new GsonBuilder().registerTypeAdapter(ApiResponse.Result.class,
                resultDeserializer), listener, errorListener, api);
    }

    public JsonApiRequest(RequestBody body, final ResponseListener<T> listener,
                          Response.ErrorListener errorListener, CommonApi api) {
        // A bare builder registers no Result adapter, so the result part is parsed with Gson's
        // defaults.
        this(body, new GsonBuilder(), listener, errorListener, api);
    }

    public JsonApiRequest(RequestBody body, GsonBuilder gsonBuilder,
                          final ResponseListener<T> listener, Response.ErrorListener errorListener,
                          CommonApi api) {
        // body and api are dereferenced here and below, so neither may be null.
        super(body.getMethod(), body.getUrl(), body.getApiName(), errorListener);

        this.body = body;
        this.listener = listener;
        // A null builder falls back to a default Gson.
        this.gson = gsonBuilder == null ? new Gson() : gsonBuilder.create();
        setShouldCache(false);
        int timeoutMs = api.getRequestTimeout();
        // Zero retries and zero backoff give one attempt bounded by the api's timeout, e.g. 10000
        // ms gives a single 10 second try.
        setRetryPolicy(new DefaultRetryPolicy(timeoutMs, 0, 0));
    }

    @Override
    public void deliverResponse(ApiResponse<T> response) {
        // Stored before the listener is called, so getLastResponse already returns it inside that
        // callback.
        lastResponse = response;
        listener.onResponse(response);
    }

    public ApiResponse getLastResponse() {
        return lastResponse;
    }

    @Override
    public byte[] getBody() {
        if (body == null) {
            return null;
        }
        return body.getBodyBytes();
    }

    @Override
    public String getBodyContentType() {
        if (body instanceof JsonRequestBody) {
            return ((JsonRequestBody) body).getContentType();
        }
        else {
            return CONTENT_TYPE;
        }
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = super.getHeaders();
        // The map from super must be mutable; body headers go in last, so a body header named
        // sequence or Referer replaces the value set here.
        headers.put("sequence", String.valueOf(getSequence()));
        headers.put("Referer", "https://android.parcels.example/" + ApplicationContextProvider.getRefererPath());
        if (body instanceof JsonRequestBody) {
            Map<String, String> bodyHeaders = (((JsonRequestBody) body).getHeaders());
            if (bodyHeaders != null) {
                headers.putAll(bodyHeaders);
            }
        }
        return headers;
    }

    @Override
    public Response<ApiResponse<T>> parseNetworkResponse(NetworkResponse response) {
        super.parseNetworkResponse(response);
        String parsed = "";
        try {
            parsed = new String(response.data);
            byte[] body = getBody();
            if (body == null) {
                AppLogger.debug(TAG, "请求:%s 服务器返回:%s", getUrl(), parsed);
            }else {
                AppLogger.debug(TAG, "请求:%s 服务器返回:%s", new String(body), parsed);
            }


            ApiResponse apiResponse = gson.fromJson(parsed, ApiResponse.class);
            // Gson returns null for empty input, so an empty reply becomes a ParseError wrapping a
            // NullPointerException.
            if (apiResponse == null) {
                AppLogger.error(TAG, "解析结果为空:%s 输入文本:%s", parsed);
                return Response.error(new ParseError(new NullPointerException()));
            }
            return Response.success(apiResponse,
                    HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception | IncompatibleClassChangeError e) {
            // Any exception or IncompatibleClassChangeError during parsing becomes a ParseError
            // response instead of escaping.
            AppLogger.error(TAG, "解析异常 错误类型:%s 输入文本:%s", e, parsed);
            return Response.error(new ParseError(e));
        }
    }

    public interface ResponseListener<T> extends Response.Listener<ApiResponse<T>> {
    }

    public interface ObjectResponseListener extends ResponseListener<Object> {
    }

    /**
     * Gson deserializer for ApiResponse.Result<T>, registered by the ResultDeserializer
     * constructor.
     */
    public interface ResultDeserializer<T> extends JsonDeserializer<ApiResponse.Result<T>> {
    }
}
