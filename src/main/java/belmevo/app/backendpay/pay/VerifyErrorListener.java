/*
 * Handles a failed verification request by failing every order in it with one fixed error code and
 * registering the network listener again.
 */
package belmevo.app.backendpay.pay;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import belmevo.app.backendpay.pay.response.PaymentsResponse;

class VerifyErrorListener implements Response.ErrorListener {
    final PayManager manager;
    final PaymentsResponse order;
    VerifyErrorListener(PayManager manager, PaymentsResponse order) {
        this.manager = manager;
        this.order = order;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // 注册到网络服务层来监控网络情况
        manager.networkManager.addRequestFinishedListener(manager.requestFinishListener);
        // The orders fail now; a later successful request re-queries the providers and verifies
        // whatever purchases they return.
        manager.failAllOrders(order, -21030001, null);
    }
}
