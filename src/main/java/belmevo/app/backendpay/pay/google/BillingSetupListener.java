/*
 * Receives the result of one connection attempt started by BillingManager.connect and passes it
 * on. The manager's shared connection listener hears every outcome first. Then one of the
 * per-attempt callbacks runs: on success it gets the manager's BillingClient, and on failure it
 * gets the BillingResult.
 */
package belmevo.app.backendpay.pay.google;

import android.util.Log;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

import belmevo.app.fundamental.Tools.Callback;

class BillingSetupListener implements BillingClientStateListener {
    final Callback onSuccess;
    final Callback onFailure;
    final BillingManager billingManager;
    BillingSetupListener(BillingManager billingManager, Callback onSuccess, Callback onFailure) {
        this.billingManager = billingManager;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
    }
    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        Log.d(BillingManager.TAG, "Setup finished. Response code: " + billingResult);

        //connect成功或失败都需要回调
        BillingClientStateListener listener = billingManager.setupListener;
        // The shared listener is told before the per-attempt callbacks, so ConnectionListener's
        // processPending runs ahead of onSuccess. Either callback may be null, and it is then
        // skipped.
        listener.onBillingSetupFinished(billingResult);
        if (billingResult.getResponseCode() == 0) {
            if (onSuccess != null) {
                onSuccess.onResult(billingManager.billingClient);
            }
        } else {
            if (onFailure != null) onFailure.onResult(billingResult);
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        billingManager.setupListener.onBillingServiceDisconnected();
    }
}
