/*
 * Passes a provider's re-queried purchases to PayManager.verifyPurchase, dropping null or empty
 * results so that no empty verification request is sent.
 */
package belmevo.app.backendpay.pay;

import com.google.android.gms.common.util.CollectionUtils;

import belmevo.app.backendpay.pay.response.PaymentsResponse;
import belmevo.app.fundamental.Tools.Callback;

class ResultForwarder implements Callback<PaymentsResponse> {
    /**
     * Used only to reach the shared PayManager.
     */
    final RequestFinishListener listener;

    ResultForwarder(RequestFinishListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResult(PaymentsResponse result) {
        if (result == null || CollectionUtils.isEmpty(result.getPayments())) {
            return;
        }
        listener.manager.verifyPurchase(result);
    }
}
