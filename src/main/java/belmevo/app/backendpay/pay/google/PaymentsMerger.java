/*
 * Gathers the per-type purchase lists into one PaymentsResponse for the owning task's callback,
 * and fires once both parts have arrived.
 */
package belmevo.app.backendpay.pay.google;

import com.google.android.gms.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import belmevo.app.backendpay.pay.response.PaymentsResponse;
import belmevo.app.fundamental.Tools.Callback;

class PaymentsMerger implements Callback<List<PaymentsResponse.PaymentItem>> {
    final List<List<PaymentsResponse.PaymentItem>> collected;
    final PurchasesQueryTask owner;
    PaymentsMerger(PurchasesQueryTask owner, List<List<PaymentsResponse.PaymentItem>> collected) {
        this.owner = owner;
        this.collected = collected;
    }

    @Override
    public void onResult(List<PaymentsResponse.PaymentItem> paymentItems) {
        collected.add(paymentItems);
        List<String> skuType = Arrays.asList("inapp", "subs");
        // The target count is the size of the two-item type list, so the response is sent on the
        // second call. A third call would only add another part.
        if (collected.size() == skuType.size()) {
            List<PaymentsResponse.PaymentItem> finalResults = new ArrayList<>();
            for (List<PaymentsResponse.PaymentItem> partial : collected) {
                if (CollectionUtils.isEmpty(partial)) continue;
                finalResults.addAll(partial);
            }
            // Every merged response carries provider id 5.
            PaymentsResponse response = new PaymentsResponse(5);
            response.setPayments(finalResults);
            owner.callback.onResult(response);
        }
    }
}
