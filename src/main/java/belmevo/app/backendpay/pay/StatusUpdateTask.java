/*
 * Reports a startPayment error code as the order's final result, reading the manager and orderId
 * from the callback that created the task.
 */
package belmevo.app.backendpay.pay;

class StatusUpdateTask implements Runnable {
    final ProviderPrepareCallback parent;
    final int errorCode;

    StatusUpdateTask(ProviderPrepareCallback parent, int errorCode) {
        this.parent = parent;
        this.errorCode = errorCode;
    }

    @Override
    public void run() {
        parent.manager.postPayResult(parent.orderId, errorCode, null);
    }
}
