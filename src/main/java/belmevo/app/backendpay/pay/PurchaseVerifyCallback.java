/*
 * Checks that a provider's queried purchases include the order being retried and records the
 * outcome. It then sends the whole PaymentsResponse to PayManager.verifyPurchase.
 */
package belmevo.app.backendpay.pay;

import android.text.TextUtils;

import java.util.List;

import common.base.tools.log.AppLogger;
import belmevo.app.backendpay.pay.response.PaymentsResponse;
import belmevo.app.fundamental.Tools.Callback;

class PurchaseVerifyCallback implements Callback<PaymentsResponse> {
    final PayManager manager;
    final String orderId;

    PurchaseVerifyCallback(PayManager manager, String orderId) {
        this.manager = manager;
        this.orderId = orderId;
    }

    @Override
    public void onResult(PaymentsResponse result) {
        // A null response or an empty payment list fails the order with a fixed code and stops
        // before any server call.
        if (result == null) {
            AppLogger.warn(PayManager.TAG, "支付成功但无法获得验证模型");
            manager.postPayResult(orderId, -21030302, null);
            return;
        }
        List<PaymentsResponse.PaymentItem> items = result.getPayments();
        if (items == null || items.size() == 0) {
            AppLogger.warn(PayManager.TAG, "支付成功但获得验证模型中验证列表为空");
            manager.postPayResult(orderId, -21030302, null);
            return;
        }
        boolean hasFound = false;
        for (PaymentsResponse.PaymentItem item : items) {
            // TextUtils.equals treats two nulls as equal, and the loop stops at the first match.
            if (TextUtils.equals(orderId, item.getOrderId())) {
                // 成功找到了对应ID
                hasFound = true;
                break;
            }
        }
        if (hasFound) {
            // Status 3 records that the order was found in the response.
            manager.recordStore.updateRecord(orderId, 3, 0, null);
        } else {
            AppLogger.warn(PayManager.TAG, "支付成功但获得验证模型中没有存在请求对应的id");
            manager.postPayResult(orderId, -21030302, null);
        }
        // Reached from both branches above, so every purchase in the response is verified even
        // when this order was not among them.
        manager.verifyPurchase(result);
    }
}
