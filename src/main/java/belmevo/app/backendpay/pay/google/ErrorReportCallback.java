/*
 * Connection-failure callback for a payment launch. It passes the BillingResult's response code
 * for the request's order to reportError, which maps it to a pay result code, with no message.
 */
package belmevo.app.backendpay.pay.google;

import com.android.billingclient.api.BillingResult;

import belmevo.app.backendpay.pay.PayRequest;
import belmevo.app.fundamental.Tools.Callback;

class ErrorReportCallback implements Callback<BillingResult> {
    final GooglePaymentServiceProvider provider;
    final PayRequest request;
    ErrorReportCallback(GooglePaymentServiceProvider provider, PayRequest request) {
        this.provider = provider;
        this.request = request;
    }

    @Override
    public void onResult(BillingResult result) {
        provider.reportError(request.getOrderId(), result.getResponseCode(), null);
    }
}
