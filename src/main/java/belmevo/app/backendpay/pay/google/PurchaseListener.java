/*
 * Handles Google Play purchase updates for the order currently held by the owner's PayDelegate. On
 * success it stores each valid purchase's Google order id against that local order id and asks
 * PayManager to retry verification. Any other response goes to reportError.
 */
package belmevo.app.backendpay.pay.google;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;

import common.base.tools.log.AppLogger;

class PurchaseListener implements PurchasesUpdatedListener {
    final GooglePaymentServiceProvider provider;

    PurchaseListener(GooglePaymentServiceProvider provider) {
        this.provider = provider;
    }

    @Override
    public void onPurchasesUpdated(final BillingResult billingResult, List<Purchase> purchases) {
        //统一处理启动流程的返回值
        String orderId = provider.getCurrentOrderId();
        // Without a current order id the update is dropped, errors included. queryPurchases can
        // later find such a purchase, under the order id "Invalid" because no mapping was stored.
        if (orderId == null) return;
        if (billingResult.getResponseCode() == 0) {
            if (purchases == null) return;
            for (Purchase purchase : purchases) {
                if (purchase == null || !provider.billingManager.isPurchaseValid(purchase)) {
                    AppLogger.error(GooglePaymentServiceProvider.TAG, "支付无效，purchase：%s", purchase == null ? null :
                            provider.describePurchase(purchase));
                    continue;
                }
                // 记录 Google 订单号与本地订单号的对应关系
                provider.preferences.putString(purchase.getOrderId(), orderId);
                AppLogger.info(GooglePaymentServiceProvider.TAG, "支付完成但没有消耗或确认，purchase：%s", provider.describePurchase(purchase));
            }
            // retryVerify runs even when every purchase in the list was skipped as invalid.
            provider.payManager.retryVerify(orderId);
        } else {
            provider.reportError(orderId, billingResult.getResponseCode(), billingResult.getDebugMessage());
        }
    }



}
