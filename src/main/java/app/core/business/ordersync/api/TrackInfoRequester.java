/*
 * Builds the requests of the sync service without sending them: each method wraps a
 * RequestDescriptor and its parameters in a JsonRequestBody and returns a JsonApiRequest that
 * parses the answer into the given class and calls one of the two listeners. The caller queues the
 * request, as BatchHelper.send does. Each request also receives this object as its CommonApi,
 * which supplies the timeout below.
 */
package app.core.business.ordersync.api;

import com.android.volley.Response;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import app.core.business.ordersync.api.model.Change;
import app.core.business.ordersync.api.model.TrackInfoBody;
import app.core.business.ordersync.api.model.TrackInfoResponse;
import belmevo.app.backend.common.CommonApi;
import belmevo.app.backend.common.network.api.JsonApiRequest;
import belmevo.app.backend.common.network.api.JsonRequestBody;
import belmevo.app.backend.common.network.request.RequestDescriptor;

/**
 * 单号同步接口：读取账号的全部单号，提交本地的增删改。两者都返回 TrackInfoResponse。
 * One number's info by its trackInfoID, and the update of its memo and tag, answer TrackInfoBody.
 */
public class TrackInfoRequester implements CommonApi {
    private static final String URL = "https://sync.service.example/trackapi";
    /**
     * All four descriptors share one endpoint and differ only in the method name sent with it.
     */
    private final RequestDescriptor getTrackInfos = new RequestDescriptor(URL, "GetTrackInfos", "a1.0");
    private final RequestDescriptor submitChanges = new RequestDescriptor(URL, "SubmitChanges", "a1.0");
    private final RequestDescriptor getTrackInfo = new RequestDescriptor(URL, "GetTrackInfo", "a1.0");
    private final RequestDescriptor updateMemo = new RequestDescriptor(URL, "UpdateMemo", "a1.0");

    @Override
    public int getRequestTimeout() {
        // 60000 ms, which is one minute per request.
        return 60000;
    }

    public JsonApiRequest<TrackInfoResponse> getTrackInfos(JsonApiRequest.ResponseListener<TrackInfoResponse> listener,
                                                           Response.ErrorListener errorListener) {
        // Fetching the full list takes no parameters, so the body carries an empty map.
        return new JsonApiRequest<>(new JsonRequestBody(getTrackInfos, Collections.emptyMap()), TrackInfoResponse.class,
                listener, errorListener, this);
    }

    public JsonApiRequest<TrackInfoResponse> submitChanges(Collection<Change> changes,
                                                           JsonApiRequest.ResponseListener<TrackInfoResponse> listener,
                                                           Response.ErrorListener errorListener) {
        // The changes go under the single key "changes". The collection is passed as given, so a
        // ChangeSet's values arrive as that map's live view.
        return new JsonApiRequest<>(new JsonRequestBody(submitChanges, Collections.singletonMap("changes", changes)),
                TrackInfoResponse.class, listener, errorListener, this);
    }

    public JsonApiRequest<TrackInfoBody> requestTrackInfo(String trackInfoId,
                                                          JsonApiRequest.ResponseListener<TrackInfoBody> listener,
                                                          Response.ErrorListener errorListener) {
        // Looks up one number by the server's id rather than by its track number.
        return new JsonApiRequest<>(new JsonRequestBody(getTrackInfo, Collections.singletonMap("trackInfoID", trackInfoId)),
                TrackInfoBody.class, listener, errorListener, this);
    }

    /**
     * A null memo or tag clears it.
     */
    public JsonApiRequest<TrackInfoBody> updateMemo(String trackInfoId, String memo, Integer tagType,
                                                    JsonApiRequest.ResponseListener<TrackInfoBody> listener,
                                                    Response.ErrorListener errorListener) {
        // HashMap accepts null values, so a cleared memo or tag goes in as null. The memo is sent
        // under the key trackNoAlias, the same field TrackInfo reads back.
        Map<String, Object> param = new HashMap<>();
        param.put("trackInfoID", trackInfoId);
        param.put("trackNoAlias", memo);
        param.put("tagType", tagType);
        return new JsonApiRequest<>(new JsonRequestBody(updateMemo, param), TrackInfoBody.class, listener,
                errorListener, this);
    }
}
