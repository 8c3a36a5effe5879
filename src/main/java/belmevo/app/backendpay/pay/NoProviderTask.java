/*
 * Task that reports a fixed error code for an order whose pay type has no supported provider,
 * through PayManager.postPayResult.
 */
package belmevo.app.backendpay.pay;

class NoProviderTask implements Runnable {
    final PayManager manager;
    final String orderId;

    NoProviderTask(PayManager manager, String orderId) {
        this.manager = manager;
        this.orderId = orderId;
    }

    @Override
    public void run() {
        manager.postPayResult(orderId, -21030102, null);
    }
}
