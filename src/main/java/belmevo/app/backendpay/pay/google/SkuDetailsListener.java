/*
 * Adapts the Billing SKU details response into a Pair for the callback. The pair holds the entry
 * matching the requested sku, or null when it is absent or the list is null, and the
 * BillingResult. The result is passed on even when it reports an error.
 */
package belmevo.app.backendpay.pay.google;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.List;

import belmevo.app.fundamental.Tools.Callback;
import belmevo.app.fundamental.Tools.tuple.Pair;

class SkuDetailsListener implements SkuDetailsResponseListener {
    final String sku;
    final Callback callback;
    final GooglePaymentServiceProvider provider;

    SkuDetailsListener(GooglePaymentServiceProvider provider, Callback callback, String sku) {
        this.provider = provider;
        this.callback = callback;
        this.sku = sku;
    }

    @Override
    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
        //Process the result.
        callback.onResult(Pair.of(provider.findSkuDetails(sku, skuDetailsList), billingResult));
    }
}
