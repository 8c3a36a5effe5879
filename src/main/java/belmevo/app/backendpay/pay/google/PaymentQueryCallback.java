/*
 * Turns a purchase query into a yes/no for prepareProvider. A null result means false; otherwise
 * the answer is whether any payment was found.
 */
package belmevo.app.backendpay.pay.google;

import com.google.android.gms.common.util.CollectionUtils;

import belmevo.app.backendpay.pay.response.PaymentsResponse;
import belmevo.app.fundamental.Tools.Callback;

class PaymentQueryCallback implements Callback<PaymentsResponse> {
    final GooglePaymentServiceProvider provider;
    final Callback callback;

    PaymentQueryCallback(GooglePaymentServiceProvider provider, Callback callback) {
        this.provider = provider;
        this.callback = callback;
    }

    @Override
    public void onResult(PaymentsResponse paymentsResult) {

        if (paymentsResult == null) {
            callback.onResult(false);
            return;
        }
        //这里只负责，如果有已完成的支付，通知即可
        boolean hasPayment = !CollectionUtils.isEmpty(paymentsResult.getPayments());
        callback.onResult(hasPayment);
        if (hasPayment) {
            // 通知已有未完成的支付，并提交验证
            provider.payManager.notifyPayResult(provider.getCurrentOrderId(), -21010108, null);
            provider.payManager.verifyPurchase(paymentsResult);
        }
    }
}
