/*
 * Reports failed JSON API calls as analytics events; the constructor registers the listener with
 * the NetworkCommunicator, which then calls onRequestFinished for finished requests.
 */
package belmevo.app.backend.common.network;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

import belmevo.app.backend.common.network.api.JsonApiRequest;
import belmevo.app.fundamental.NetworkCommunication.NetworkCommunicator;

public class ApiErrorListener implements RequestQueue.RequestFinishedListener {
    public ApiErrorListener(NetworkCommunicator networkCommunicator) {
        networkCommunicator.addRequestFinishedListener(this);
    }

    @Override
    public void onRequestFinished(Request request) {
        if (request.isCanceled()) {
            return;
        }
        if(!(request instanceof JsonApiRequest))
            return;
        JsonApiRequest apiRequest = (JsonApiRequest)request;
        String apiName = apiRequest.getApiName();

        Integer statusCode = null;
        // lastResponse is set only in deliverResponse, so it stays null when no parsed response
        // was delivered, and that case is reported as no content.
        if(apiRequest.getLastResponse() != null)
            statusCode = apiRequest.getLastResponse().getCode();
        if(statusCode != null) {
            // A code of 0 counts as success; any other code, e.g. 5, is sent as a server error
            // labelled with that code.
            if(statusCode != 0)
                AnalyticsReporter.logEvent(apiName, String.format("服务器返回异常_%s", statusCode));
        }
        else {
            AnalyticsReporter.logEvent(apiName, "没有返回内容");
        }
    }
}
