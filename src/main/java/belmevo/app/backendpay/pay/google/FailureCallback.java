/*
 * Connection-failure callback for the billing-flow step. It ignores the BillingResult and reports
 * the order with one fixed code, whatever Billing returned.
 */
package belmevo.app.backendpay.pay.google;

import com.android.billingclient.api.BillingResult;

import belmevo.app.fundamental.Tools.Callback;

class FailureCallback implements Callback<BillingResult> {
    final GooglePaymentServiceProvider provider;
    final String orderId;

    FailureCallback(GooglePaymentServiceProvider provider, String orderId) {
        this.provider = provider;
        this.orderId = orderId;
    }

    @Override
    public void onResult(BillingResult result) {
        provider.reportError(orderId, -21030302, null);
    }
}
