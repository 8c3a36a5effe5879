/*
 * Task that reports a fixed error code for an order whose PayRequest was already used, through
 * PayManager.postPayResult.
 */
package belmevo.app.backendpay.pay;

class DuplicateRequestTask implements Runnable {
    final PayManager manager;
    final String orderId;

    DuplicateRequestTask(PayManager manager, String orderId) {
        this.manager = manager;
        this.orderId = orderId;
    }

    @Override
    public void run() {
        manager.postPayResult(orderId, -21030002, null);
    }
}
