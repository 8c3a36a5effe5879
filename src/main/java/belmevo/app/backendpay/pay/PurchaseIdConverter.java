/*
 * Maps a verification item to its orderId, so that onVerifyResult can use ListMapper to build the
 * set of ids it sent.
 */
package belmevo.app.backendpay.pay;

import belmevo.app.backendpay.pay.response.PaymentsResponse;
import belmevo.app.fundamental.Tools.ListMapper;

class PurchaseIdConverter implements ListMapper.Converter<PaymentsResponse.PaymentItem, String> {
    final PayManager manager;
    PurchaseIdConverter(PayManager manager) {
        this.manager = manager;
    }

    @Override
    public String convert(PaymentsResponse.PaymentItem input) {
        return input.getOrderId();
    }
}
