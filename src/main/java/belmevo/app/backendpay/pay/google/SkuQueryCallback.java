/*
 * Once the billing client is ready, this looks up the request's product id both as an "inapp" item
 * and as a "subs" item. Both answers go to one collector that shares a single results list.
 */
package belmevo.app.backendpay.pay.google;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.List;

import belmevo.app.backendpay.pay.PayRequest;
import belmevo.app.fundamental.Tools.Callback;

class SkuQueryCallback implements Callback<BillingClient> {
    final GooglePaymentServiceProvider provider;
    final PayRequest request;
    final Activity activity;

    SkuQueryCallback(GooglePaymentServiceProvider provider, PayRequest request, Activity activity) {
        this.provider = provider;
        this.request = request;
        this.activity = activity;
    }

    @Override
    public void onResult(BillingClient billingClient) {
        // 分别查询消耗型商品与订阅商品，结果汇总到 collector
        List<SkuDetails> results = new ArrayList<>();
        SkuDetailsCollector collector = new SkuDetailsCollector(this, results);

        provider.querySkuDetails(billingClient, request.getProductId(), "inapp", collector);
        provider.querySkuDetails(billingClient, request.getProductId(), "subs", collector);
    }
}
