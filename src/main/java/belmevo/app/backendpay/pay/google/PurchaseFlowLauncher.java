/*
 * Opens the Google Play purchase screen for one SKU once the billing client is ready. The purchase
 * is tagged with NetworkParams' "did" value as the account id and with the local order id as the
 * profile id.
 */
package belmevo.app.backendpay.pay.google;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.SkuDetails;

import belmevo.app.fundamental.NetworkCommunication.params.NetworkParams;
import belmevo.app.fundamental.Tools.Callback;

class PurchaseFlowLauncher implements Callback<BillingClient> {
    final GooglePaymentServiceProvider provider;

    PurchaseFlowLauncher(GooglePaymentServiceProvider provider, SkuDetails skuDetails, String orderId, Activity activity) {
        this.provider = provider;
        this.skuDetails = skuDetails;
        this.orderId = orderId;
        this.activity = activity;
    }

    final SkuDetails skuDetails;
    final String orderId;
    final Activity activity;

    @Override
    public void onResult(BillingClient billingClient) {
        BillingFlowParams.Builder builder = BillingFlowParams.newBuilder();
        builder.setSkuDetails(skuDetails)
                .setObfuscatedAccountId(NetworkParams.get("did"))
                .setObfuscatedProfileId(orderId);
        // The outcome arrives later through the purchases-updated listener, which BillingManager
        // forwards to PurchaseListener.
        billingClient.launchBillingFlow(activity, builder.build());
    }

}
