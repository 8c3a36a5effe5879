/*
 * Receives the provider's prepare result for one pay call and, depending on that result, asks the
 * provider to start the payment. A nonzero code from startPayment is reported as the order's
 * result through StatusUpdateTask.
 */
package belmevo.app.backendpay.pay;

import belmevo.app.fundamental.Tools.Callback;
import belmevo.app.fundamental.Tools.ThreadUtils;

class ProviderPrepareCallback implements Callback<Boolean> {
    final PayManager manager;
    final BaseProvider provider;
    final PayRequest request;
    final String orderId;

    ProviderPrepareCallback(PayManager manager, BaseProvider provider, PayRequest request, String orderId) {
        this.manager = manager;
        this.provider = provider;
        this.request = request;
        this.orderId = orderId;
    }

    @Override
    public void onResult(Boolean result) {
        if (!Boolean.TRUE.equals(result)) {
            int errorCode = provider.startPayment(request);
            // A zero code means the payment can continue, so nothing is posted here.
            if (errorCode != 0) {
                ThreadUtils.post(new StatusUpdateTask(this, errorCode));
            }
        }
    }
}
