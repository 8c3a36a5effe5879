/*
 * Hands a verification response to PayManager.onVerifyResult together with the PaymentsResponse
 * that was sent. onVerifyResult needs that response to map results back to order ids and to fail
 * every order on a top-level error.
 */
package belmevo.app.backendpay.pay;

import belmevo.app.backend.common.network.api.ApiResponse;
import belmevo.app.backend.common.network.api.JsonApiRequest;
import belmevo.app.backendpay.pay.response.PaymentResultResponse;
import belmevo.app.backendpay.pay.response.PaymentsResponse;

class VerifyResponseListener implements JsonApiRequest.ResponseListener<PaymentResultResponse> {
    final PayManager manager;
    final PaymentsResponse order;

    VerifyResponseListener(PayManager manager, PaymentsResponse order) {
        this.manager = manager;
        this.order = order;
    }

    @Override
    public void onResponse(ApiResponse<PaymentResultResponse> response) {
        manager.onVerifyResult(response, order);
    }
}
