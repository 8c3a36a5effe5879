/*
 * Callback run with a ready BillingClient. It starts two purchase queries on the provider, one for
 * one-time products ("inapp") and one for subscriptions ("subs"). Both PaymentsMerger instances
 * share one collected list, and that shared list is how their results come together into a single
 * response for callback.
 */
package belmevo.app.backendpay.pay.google;

import com.android.billingclient.api.BillingClient;

import java.util.ArrayList;
import java.util.List;

import belmevo.app.backendpay.pay.response.PaymentsResponse;
import belmevo.app.fundamental.Tools.Callback;

/**
 * Queries the purchases of both types once the client is ready; PaymentsMerger hands the merged
 * list to callback.
 */
class PurchasesQueryTask implements Callback<BillingClient> {
    final GooglePaymentServiceProvider provider;
    final Callback<PaymentsResponse> callback;

    PurchasesQueryTask(GooglePaymentServiceProvider provider, Callback<PaymentsResponse> callback) {
        this.provider = provider;
        this.callback = callback;
    }

    @Override
    public void onResult(BillingClient billingClient) {
        // Created fresh on each onResult, so the results of one run never mix with those of
        // another.
        List<List<PaymentsResponse.PaymentItem>> collected = new ArrayList<>();
        provider.queryPurchases(billingClient, "inapp", new PaymentsMerger(this, collected));
        provider.queryPurchases(billingClient, "subs", new PaymentsMerger(this, collected));
    }
}
