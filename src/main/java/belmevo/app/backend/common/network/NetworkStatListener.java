/*
 * Records the outcome and network time of each finished, non-cancelled NetworkRequest: success or
 * failure goes to ApiStatLogger, and the duration goes to AnalyticsReporter keyed by the URL's
 * host.
 */
package belmevo.app.backend.common.network;

import android.net.Uri;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

import core.app.foundation.log.ApiStatLogger;
import common.base.tools.log.AppLogger;
import belmevo.app.fundamental.NetworkCommunication.NetworkCommunicator;
import belmevo.app.fundamental.NetworkCommunication.request.NetworkRequest;

//网络信息打点
public class NetworkStatListener implements RequestQueue.RequestFinishedListener {

    public NetworkStatListener(NetworkCommunicator networkCommunicator) {
        networkCommunicator.addRequestFinishedListener(this);
    }

    @Override
    public void onRequestFinished(Request request) {
        if (request.isCanceled()) {
            return;
        }
        if(!(request instanceof NetworkRequest)){
            return;
        }
        NetworkRequest apiRequest = (NetworkRequest)request;

        String apiName = apiRequest.getApiName();
        Exception error = apiRequest.getError();
        if(error != null) {
            // The detail is the class's toString joined directly to the message, e.g. class
            // java.io.IOException followed at once by the message text, or by the word null when
            // there is no message.
            ApiStatLogger.logApiResult(apiName, false, error.getClass() + error.getMessage());
        }
        else {
            ApiStatLogger.logApiResult(apiName, true, null);
        }
        // Timing failures are caught and logged so they cannot escape the listener callback.
        try {
            Uri uri = Uri.parse(apiRequest.getUrl());
            AnalyticsReporter.logTiming(uri.getHost(), apiRequest.getApiName(), apiRequest.getNetworkTimeConsuming());
        } catch (Exception e) {
            AppLogger.error("NetworkLogUtils", "统计API耗时异常：%s", e);
        }
    }
}
