/*
 * Loads the track info for one tracking number, once per loader. If the local record already has a
 * track-info id, it fetches directly; otherwise it waits for a sync to assign that id. Login and
 * the local record are checked first, and failures there are posted as messages through
 * ThreadUtils. Sync progress arrives through onEventMainThread after the loader registers itself
 * with the sync manager. Results go out through deliverResponse or deliverError, and the responded
 * flag lets only the first outcome reach the caller's listeners.
 */
package belmevo.app.ui.track.editmemo.viewmodel;

import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import core.lib.data.user.LoginState;
import app.core.business.ordersync.api.OrderSyncRequestQueue;
import app.core.business.ordersync.api.TrackInfoRequester;
import app.core.business.ordersync.api.model.TrackInfoBody;
import app.ordersync.service.OrderSyncManager;
import app.core.business.ordersync.service.model.SyncStatusEvent;
import lib.app.track.ui.component.AppComponent;

import belmevo.app.backend.common.network.api.ApiResponse;
import belmevo.app.backend.common.network.api.JsonApiRequest;
import belmevo.app.fundamental.Tools.ThreadUtils;
import belmevo.app.trackingdal.TrackingDALModel;
import belmevo.app.trackingdal.TrackingDALRealmManager;

public class MemoTrackInfoLoader {
    public final String trackNo;
    private final TrackingDALRealmManager trackingDal;
    private final TrackInfoRequester requester;
    private final OrderSyncRequestQueue requestQueue;
    private final OrderSyncManager syncManager;
    private final LoginState loginState;
    private final Response.Listener<ApiResponse<TrackInfoBody>> responseListener;
    private final Response.ErrorListener errorListener;
    /**
     * Set by fetchTrackInfo; once it is non-null, no second request is queued for this loader.
     */
    private JsonApiRequest request;
    private boolean cancelled = false;
    /**
     * Becomes true on the first delivered response or error; after that, further deliveries are
     * dropped and sync events only unregister the loader.
     */
    private boolean responded = false;
    /**
     * Makes load() do its work only on the first call; later calls return at once.
     */
    private boolean started = false;

    public MemoTrackInfoLoader(String trackNo, Response.Listener<ApiResponse<TrackInfoBody>> responseListener, Response.ErrorListener errorListener) {
        this.trackNo = trackNo;
        final AppComponent appComponent = AppComponent.getInstance();
        trackingDal = appComponent.getTrackingDal();
        requester = appComponent.getTrackInfoRequester();
        requestQueue = appComponent.getRequestQueue();
        syncManager = appComponent.getSyncService();
        loginState = appComponent.getLoginState();
        this.responseListener = responseListener;
        this.errorListener = errorListener;
    }

    private void postMessage(final String msg) {
        ThreadUtils.post(new PostMessageRunnable(this, msg));
    }

    public void load() {
        if (started)
            return;
        started = true;
        if (!loginState.isLoggedIn()) {
            postMessage("未登录");
            return;
        }
        TrackingDALModel findResult = trackingDal.findByTrackNo(trackNo);
        if (findResult == null) {
            postMessage("单号不存在");
            return;
        }
        String trackInfoId = findResult.getTrackInfoID();
        // An empty id means the record has no track-info id yet. The loader registers for sync
        // events before it starts the sync, so the event from this sync reaches it.
        if (TextUtils.isEmpty(trackInfoId)) {
            //still waiting for sync
            syncManager.register(this);
            syncManager.sync();
        } else {
            fetchTrackInfo(trackInfoId);
        }

    }


    /**
     * After any delivery, responded is true, so an event that still arrives unregisters the loader.
     */
    public void onEventMainThread(SyncStatusEvent event) {
        if (cancelled || responded) {
            syncManager.unregister(this);
            return;
        }
        int status = event.getStatus();
        // 1: sync finished, -1: sync failed; any other status keeps waiting
        switch (status) {
            // After a finished sync, the record is read again. A missing record or a still-empty
            // id ends with an error; otherwise the track info is fetched.
            case 1: {
                TrackingDALModel dalModel = trackingDal.findByTrackNo(this.trackNo);
                if (dalModel == null) {
                    deliverError(new VolleyError("单号已删除"));
                } else if (!TextUtils.isEmpty(dalModel.getTrackInfoID())) {
                    fetchTrackInfo(dalModel.getTrackInfoID());
                } else {
                    deliverError(new VolleyError("未能获得单号id"));
                }
                syncManager.unregister(this);
                break;
            }
            case -1: {
                deliverError(new VolleyError("同步失败"));
                syncManager.unregister(this);
                break;
            }
        }
    }

    public boolean isResponded() {
        return responded;
    }

    private void fetchTrackInfo(String trackInfoId) {
        // Ensures at most one network request per loader, even if fetchTrackInfo is reached more
        // than once.
        if (this.request != null)
            return;
        request = requester.requestTrackInfo(trackInfoId,
                new TrackInfoResponseListener(this),
                new TrackInfoErrorListener(this));
        requestQueue.addRequest(request);
    }

    /**
     * Package-private entry point for results; together with deliverError, only the first call is
     * passed to the listeners.
     */
    void deliverResponse(ApiResponse<TrackInfoBody> apiResponse) {
        if (responded || cancelled)
            return;
        responded = true;
        responseListener.onResponse(apiResponse);
    }


    void deliverError(VolleyError error) {
        if (responded || cancelled)
            return;
        responded = true;
        errorListener.onErrorResponse(error);
    }

    boolean isCancelled() {
        return cancelled;
    }


}
