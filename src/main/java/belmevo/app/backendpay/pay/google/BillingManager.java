package belmevo.app.backendpay.pay.google;

import android.content.Context;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.io.IOException;
import java.util.List;

import belmevo.app.fundamental.Tools.Callback;

/**
 * Handles all the interactions with Play Store (via Billing library), maintains connection to
 * it through BillingClient and caches temporary states/data if needed
 */
public class BillingManager implements PurchasesUpdatedListener {

    static final String TAG = "GoogleBillingManager";

    final private PurchasesUpdatedListener purchaseListener;
    /**
     * Receives every connect result through BillingSetupListener, in addition to the callbacks of
     * each call.
     */
    final BillingClientStateListener setupListener;
    // Google Play Store updates our app when a purchase event happens
    BillingClient billingClient;
    private final Context context;


    /**
     * Create a new BillingManager.
     *
     * @param context           the context to use
     * @param updateListener    the listener for PurchasesUpdated responses from Google Play from clients
     * @param connectionListener the listener for billing connection state changes
     */
    BillingManager(Context context, final PurchasesUpdatedListener updateListener,
                   BillingClientStateListener connectionListener) {
        Log.d(TAG, "Creating Billing client.");
        this.context = context;
        purchaseListener = updateListener;
        setupListener = connectionListener;
        billingClient = BillingClient
                .newBuilder(context)
                .enablePendingPurchases()
                // Provider for purchase events happen outside app or in different instances of the app
                .setListener(this)
                .build();
        // No connection is opened here. The first runWhenReady call starts connecting.
        Log.d(TAG, "Starting setup.");


    }

    /**
     * Handle a result from the billing API
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // Purchase updates go to the provider's PurchaseListener unchanged.
        purchaseListener.onPurchasesUpdated(billingResult, purchases);
    }

    /**
     * Start a connection setup process to Billing in Google Play
     * @param onSuccess the callback when everything went fine
     * @param onFailure the callback when the setup failed
     */
    private void connect(Callback<BillingClient> onSuccess, Callback<BillingResult> onFailure) {
        // will cause Google Play (under the hood) to make service connection
        billingClient.startConnection(new BillingSetupListener(this, onSuccess, onFailure));
    }

    /**
     * BillingClient 就绪时直接执行 onReady，否则先连接，
     * 连接成功后执行 onReady，失败时执行 onFailure
     */
    void runWhenReady(Callback<BillingClient> onReady, Callback<BillingResult>
            onFailure) {

        // When billingClient.isReady() is true, onReady runs synchronously. Otherwise each call starts a
        // new connect attempt, and onReady runs from the setup result.
        if (billingClient.isReady()) {
            onReady.onResult(billingClient);
        } else {
            // If billing service was disconnected, we try to reconnect 1 time
            connect(onReady, onFailure);
        }
    }





    /**
     * Verifies the signature of the given purchase
     * @param purchase the purchase that was done
     */
    boolean isPurchaseValid(Purchase purchase) {
        // Returns the verifier's result. An IOException during verification counts as invalid.
        boolean result = true;
        try {
            result = SignatureVerifier.verifyPurchase(ANDROID_PUBLIC_KEY,
                    purchase.getOriginalJson(), purchase.getSignature());
        } catch (IOException e) {
            Log.e(TAG, "Got an exception trying to validate a purchase: " + e);
            return false;
        }
        return result;
    }


    /**
     * Base 64 Key to validate purchase signature against
     */
    private static final String ANDROID_PUBLIC_KEY;

    static {
        final String encodedAK = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEA0M3WEp8CcvOkLcEjqc3BiLpYktizuxO3N25YP3Fs7PfBb1r746sSr7uET5+mmTVnFGpZXNHpKWpW+WsyZSWveEJXQApnjOBM/DEzowS/hYiOW9YbNPBO35f2YLBNfgaNYwaOr9eYJKxJKb3zXcZ2+8JFs/S66YHMD0yr/Tr0zPSVZilwHtJpGijhqRHH9egBkFQoaRCq4pu+tzG29x0JcvYNC+SyqbqsDWpcjJZgzw+XJwAJrTdurRCk3672YmOzY/sD73MoORJYK0GL8sFqMLhvcVzRzy/y6DpnhgiytOrlA9neiBtZsjUlkPEjLTaiHQ4ji7HYJaOfONTJ1SQbRQIDAQAB";
        // Set in a static block, so the value is assigned once at class load and shared by all
        // instances.
        ANDROID_PUBLIC_KEY = encodedAK;
    }

}
