/*
 * Builds the VerifyPayments request: the PaymentsResponse is posted as JSON to the pay API, the
 * reply is read as PaymentResultResponse, and this object is passed as the request's CommonApi.
 */
package belmevo.app.backendpay.api;

import com.android.volley.Response;

import belmevo.app.backend.common.CommonApi;
import belmevo.app.backend.common.network.api.JsonApiRequest;
import belmevo.app.backend.common.network.api.JsonRequestBody;
import belmevo.app.backend.common.network.request.RequestDescriptor;
import belmevo.app.backendpay.pay.response.PaymentResultResponse;
import belmevo.app.backendpay.pay.response.PaymentsResponse;

/**
 * The pay verification API: the server checks the purchases sent and answers a result per order.
 */
public class PurchaseService implements CommonApi {
    private static final String URL = "https://pay.service.example/payapi";
    /**
     * One descriptor, reused for every verify call; JsonRequestBody reads its url, name and
     * version each time.
     */
    private final RequestDescriptor verifyPayments = new RequestDescriptor(URL, "VerifyPayments", "a1.0");

    @Override
    public int getRequestTimeout() {
        // 60000 ms is 60 seconds, twice the 30000 that PayService uses.
        return 60000;
    }

    /**
     * Nothing is sent here; the returned request still has to be queued, for example through
     * OrderService.send.
     */
    public JsonApiRequest<PaymentResultResponse> verify(PaymentsResponse payments,
                                                       JsonApiRequest.ResponseListener<PaymentResultResponse> listener,
                                                       Response.ErrorListener errorListener) {
        return new JsonApiRequest<>(new JsonRequestBody(verifyPayments, payments), PaymentResultResponse.class,
                listener, errorListener, this);
    }
}
