/*
 * Connection-failure callback for queryPurchases. It discards the BillingResult and hands the
 * caller null, which PaymentQueryCallback reads as no payment.
 */
package belmevo.app.backendpay.pay.google;

import com.android.billingclient.api.BillingResult;

import belmevo.app.fundamental.Tools.Callback;

class ResultForwardCallback implements Callback<BillingResult> {
    final GooglePaymentServiceProvider provider;
    final Callback callback;

    ResultForwardCallback(GooglePaymentServiceProvider provider, Callback callback) {
        this.provider = provider;
        this.callback = callback;
    }

    @Override
    public void onResult(BillingResult res) {
        // 连接失败时回调空结果
        callback.onResult(null);
    }
}
