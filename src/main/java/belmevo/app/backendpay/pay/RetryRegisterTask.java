/*
 * Re-adds the shared network listener when run; onVerifyResult schedules it 30000 ms after a
 * failed verification.
 */
package belmevo.app.backendpay.pay;

class RetryRegisterTask implements Runnable {
    final PayManager manager;

    RetryRegisterTask(PayManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.networkManager.addRequestFinishedListener(manager.requestFinishListener);
    }
}
