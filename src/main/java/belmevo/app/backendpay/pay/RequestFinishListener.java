/*
 * Watches finished Volley requests. On the first NetworkRequest whose connection succeeded, it
 * unregisters itself and asks every provider to query purchases again, forwarding each result
 * through ResultForwarder.
 */
package belmevo.app.backendpay.pay;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

import belmevo.app.fundamental.NetworkCommunication.request.NetworkRequest;

class RequestFinishListener implements RequestQueue.RequestFinishedListener {
    final PayManager manager;

    RequestFinishListener(PayManager manager) {
        this.manager = manager;
    }

    @Override
    public void onRequestFinished(Request request) {
        // 网络请求成功说明网络已恢复,从服务器重新拉取订单
        if (request instanceof NetworkRequest) {
            if (((NetworkRequest) request).isNetworkConnectSucceed()) {
                // 网络恢复后移除监听
                manager.networkManager.removeRequestFinishedListener(this);
                for (BaseProvider provider : manager.providers.values()) {
                    // 重新拉取所有的订单
                    provider.queryPurchases(new ResultForwarder(this));
                }
            }
        }
    }
}
