/*
 * Holds the shared network client, handler and backend tracking service, so a caller needs only
 * tracking numbers and a listener to make a tracking-result request. Each createRequest call
 * builds a new TrackResultRequest that carries those three shared objects and the caller's
 * listener. The fetcher keeps no state for individual requests.
 */
package belmevo.app.commonbusinesslayer.trackresult;

import android.os.Handler;

import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.TrackResultListener;
import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.TrackResultRequest;
import belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.core.BackendTrackService;
import belmevo.app.fundamental.NetworkCommunication.RequestManager;

public class TrackResultFetcher {
    private final RequestManager networkClient;
    private final Handler handler;
    private final BackendTrackService service;

    public TrackResultFetcher(RequestManager networkClient, Handler handler, BackendTrackService service) {
        this.networkClient = networkClient;
        this.handler = handler;
        this.service = service;
    }

    /**
     * 创建读取追踪结果请求
     *
     * @param nums 单号
     */
    public TrackResultRequest createRequest(String nums, TrackResultListener listener) {
        return new TrackResultRequest(nums, handler, networkClient, listener, service);
    }


}
