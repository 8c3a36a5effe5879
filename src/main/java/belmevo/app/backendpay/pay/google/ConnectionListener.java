/*
 * Shared connection listener that the provider gives to BillingManager. After a successful setup
 * it drains queued payment requests through processPending, and otherwise it only logs. On a
 * disconnect it fails every queued request.
 */
package belmevo.app.backendpay.pay.google;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

import belmevo.app.backendpay.pay.PayRequest;

import common.base.tools.log.AppLogger;

class ConnectionListener implements BillingClientStateListener {
    final GooglePaymentServiceProvider provider;
    ConnectionListener(GooglePaymentServiceProvider provider) {
        this.provider = provider;
    }
    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        if (billingResult.getResponseCode() == 0) {
            AppLogger.info(GooglePaymentServiceProvider.TAG, "初始化完成");
            provider.processPending();
        } else {
            AppLogger.info(GooglePaymentServiceProvider.TAG, "初始化异常. code: %s, msg: %s",
                    billingResult.getResponseCode(), billingResult.getDebugMessage());
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        AppLogger.info(GooglePaymentServiceProvider.TAG, "断开链接");
        // 断开连接时所有待处理的请求都以失败结束
        for (PayRequest request : provider.pendingRequests.values()) {
            // Each queued request is reported with the same fixed code, and then the map is
            // cleared so a later successful setup finds nothing left to launch.
            provider.payManager.notifyPayResult(request.getOrderId(), -21030302, null);
        }
        provider.pendingRequests.clear();


    }
}
