/*
 * Combines the two SKU lookups that SkuQueryCallback starts, one per type. A failed lookup reports
 * its code at once. Once two successful results are in, the first non-null SkuDetails launches the
 * billing flow; if both are null, the order is reported with code 5.
 */
package belmevo.app.backendpay.pay.google;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;

import java.util.Arrays;
import java.util.List;

import belmevo.app.fundamental.Tools.Callback;
import belmevo.app.fundamental.Tools.tuple.Pair;

class SkuDetailsCollector implements Callback<Pair<SkuDetails,BillingResult>> {
    final List results;
    final SkuQueryCallback parent;
    SkuDetailsCollector(SkuQueryCallback parent, List results) {
        this.parent = parent;
        this.results = results;
    }

    @Override
    public void onResult(Pair<SkuDetails, BillingResult> tuple) {
        BillingResult result = tuple.second;
       // A failed lookup is reported with its own response code and is not added to the list.
       if (result.getResponseCode() != 0) {
           parent.provider.reportError(parent.request.getOrderId(), result.getResponseCode(), null);
           return;
        }
        results.add(tuple.first);
        List<String> skuArray = Arrays.asList("inapp", "subs");
        if (results.size() == skuArray.size()) {
            SkuDetails sku = null;
            //保证查询有值之后再移交下一个模块
            for (SkuDetails details : (List<SkuDetails>)results) {
                if (details == null) continue;
                sku = details;
                break;
            }
            if (sku != null) {
                parent.provider.launchBillingFlow(parent.activity, sku, parent.request.getOrderId());
                return;
            }
            parent.provider.reportError(parent.request.getOrderId(), 5, null);

        }
    }
}
