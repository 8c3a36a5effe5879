package app.core.business.ordersync.api;

import com.android.volley.Response;

import java.util.Collection;
import java.util.Collections;

import app.core.business.ordersync.api.model.Change;
import app.core.business.ordersync.api.model.TrackInfoResponse;
import belmevo.app.backend.common.CommonApi;
import belmevo.app.backend.common.network.api.JsonApiRequest;
import belmevo.app.backend.common.network.api.JsonRequestBody;
import belmevo.app.backend.common.network.request.RequestDescriptor;

/**
 * 单号同步接口：读取账号的全部单号，提交本地的增删改。两者都返回 TrackInfoResponse。
 */
public class TrackInfoRequester implements CommonApi {
    private static final String URL = "https://sync.service.example/trackapi";
    private final RequestDescriptor getTrackInfos = new RequestDescriptor(URL, "GetTrackInfos", "a1.0");
    private final RequestDescriptor submitChanges = new RequestDescriptor(URL, "SubmitChanges", "a1.0");

    @Override
    public int getRequestTimeout() {
        return 60000;
    }

    public JsonApiRequest<TrackInfoResponse> getTrackInfos(JsonApiRequest.ResponseListener<TrackInfoResponse> listener,
                                                           Response.ErrorListener errorListener) {
        return new JsonApiRequest<>(new JsonRequestBody(getTrackInfos, Collections.emptyMap()), TrackInfoResponse.class,
                listener, errorListener, this);
    }

    public JsonApiRequest<TrackInfoResponse> submitChanges(Collection<Change> changes,
                                                           JsonApiRequest.ResponseListener<TrackInfoResponse> listener,
                                                           Response.ErrorListener errorListener) {
        return new JsonApiRequest<>(new JsonRequestBody(submitChanges, Collections.singletonMap("changes", changes)),
                TrackInfoResponse.class, listener, errorListener, this);
    }
}
