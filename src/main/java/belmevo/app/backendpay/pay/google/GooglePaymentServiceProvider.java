/*
 * Runs payments through Google Play Billing. startPayment queues a PayRequest by order id, and
 * processPending launches it only when the Activity's PayDelegate shows that same order id. A
 * launch then connects if needed, looks up SKU details for both product types and opens the
 * billing flow; each step is a small callback class that calls back into this provider. Results
 * return through PurchaseListener and reportError, while queryPurchases gathers signature-checked,
 * unacknowledged purchases for verification.
 */
package belmevo.app.backendpay.pay.google;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import core.lib.data.user.LoginState;
import app.ordersync.service.OrderSyncManager;
import common.base.tools.log.AppLogger;
import belmevo.app.backendpay.PayHost;
import belmevo.app.backendpay.pay.BaseProvider;
import belmevo.app.backendpay.pay.PayDelegate;
import belmevo.app.backendpay.pay.PayManager;
import belmevo.app.backendpay.pay.PayRequest;
import belmevo.app.backendpay.pay.response.PaymentsResponse;
import belmevo.app.fundamental.Tools.Callback;
import belmevo.app.fundamental.Tools.tuple.Pair;

/**
 * 基于 Google Play Billing 的支付提供者
 */
public class GooglePaymentServiceProvider extends BaseProvider {
    static final String TAG = "GooglePaymentServiceProvider";

    /**
     * Maps a Google order id to a local order id. PurchaseListener writes it and queryPurchases
     * reads it.
     */
    final PaymentPreferences preferences;
    private final LoginState loginState;
    private final OrderSyncManager syncService;

    // key 为订单号，等待 Activity 可用时再发起支付
    final Map<String, PayRequest> pendingRequests = new HashMap<>();
    /**
     * The constructor creates the BillingClient but does not connect, so the first runWhenReady
     * call starts the connection.
     */
    final BillingManager billingManager;

    public GooglePaymentServiceProvider(Context context, PayManager payManager, LoginState loginState, OrderSyncManager syncService) {
        super(context, payManager);
        this.loginState = loginState;
        this.syncService = syncService;
        this.preferences = new PaymentPreferences(context.getSharedPreferences("google_payment",
                Context.MODE_PRIVATE));

        // Both listeners keep a reference back to this provider and must exist before
        // BillingManager, which takes them as constructor arguments.
        BillingClientStateListener connectionListener = new ConnectionListener(this);
        PurchasesUpdatedListener purchaseListener = new PurchaseListener(this);

        // Create a new BillingManager.
        billingManager = new BillingManager(context, purchaseListener, connectionListener);
    }

    /**
     * Called from startPayment, onResume and after a successful connect. It does nothing while no
     * request is queued.
     */
    final void processPending() {
        if (pendingRequests.size() == 0) return;
        launchPendingPurchase();
    }

    /**
     * Returns null when there is no owner or the owner is not a PayHost. A null makes
     * PurchaseListener drop updates and lets onPurchaseVerified refresh state.
     */
    String getCurrentOrderId() {
        if (getOwner() != null && getOwner() instanceof PayHost) {
            PayDelegate payDelegate = ((PayHost) getOwner()).getPayDelegate();
            return payDelegate.getOrderId();
        }
        return null;
    }

    /**
     * Launches at most one queued request, the one matching the Activity's order id. Other entries
     * wait for a later onResume or connect, or are cleared on a disconnect.
     */
    private void launchPendingPurchase() {
        //确保Activity存在
        Activity activity = getActivity();
        if (activity == null) return;
        // getActivity() is cast to PayHost without a check, so the Activity must implement it.
        PayDelegate payDelegate = ((PayHost) activity).getPayDelegate();
        if (payDelegate == null) {
            AppLogger.error(TAG, "Activity未返回PayDelegate");
            return;
        }
        String orderId = payDelegate.getOrderId();
        if (TextUtils.isEmpty(orderId)) return;
        PayRequest payRequest;
        if ((payRequest = pendingRequests.get(orderId)) == null) return;
        // The entry is removed before the launch, so a later onResume or reconnect cannot start
        // the same request twice.
        pendingRequests.remove(orderId);
        launchPayment(activity, payRequest);

    }

    @Override
    public void prepareProvider(Callback<Boolean> callback) {
        // PaymentQueryCallback answers true when unfinished purchases exist and submits them for
        // verification.
        queryPurchases(new PaymentQueryCallback(this, callback));
    }

    @Override
    public boolean isSupported() {
        // Check device has Google Play Services installed.
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;
    }

    @Override
    protected int startPayment(PayRequest payRequest) {
        // 先放入待处理队列，再尝试处理
        pendingRequests.put(payRequest.getOrderId(), payRequest);
        // The request is stored first so that processPending can find it. The method returns 0
        // whether the launch happens now or stays queued.
        processPending();
        return 0;
    }

    @Override
    public void onResume(androidx.lifecycle.LifecycleOwner owner) {
        super.onResume(owner);
        processPending();
    }

    /**
     * If the client is not ready, runWhenReady starts a connect. A failed connect is reported with
     * the Billing response code through reportError.
     */
    private void launchPayment(Activity activity, PayRequest payRequest) {
        // BillingClient 就绪后查询商品详情
        final Callback<BillingClient> onSkusRetrieved = new SkuQueryCallback(this, payRequest, activity);

        final Callback<BillingResult> onConnectFailure = new ErrorReportCallback(this, payRequest);
        billingManager.runWhenReady(onSkusRetrieved,
                onConnectFailure);

    }

    /**
     * Readiness is checked again after the SKU lookup. A failed reconnect at this step is reported
     * with a fixed code, not the Billing code.
     */
    void launchBillingFlow(Activity activity, SkuDetails skuDetails, String orderId) {

        // Launch charge UI flow.
        Callback<BillingClient> withBillingClient = new PurchaseFlowLauncher(this, skuDetails, orderId, activity);


        billingManager.runWhenReady(withBillingClient, new FailureCallback(this, orderId));
    }

    /**
     * Asks for one product id of one type. The callback gets a pair of the matching SkuDetails (or
     * null) and the BillingResult.
     */
    void querySkuDetails(BillingClient billingClient, String productId, String skuType,
                         Callback<Pair<SkuDetails, BillingResult>> callback) {
        SkuDetailsParams.Builder builder = SkuDetailsParams.newBuilder();
        builder.setSkusList(Collections.singletonList(productId)).setType(skuType);
        billingClient.querySkuDetailsAsync(builder.build(), new SkuDetailsListener(this, callback, productId));
    }

    /**
     * 将 Google Play 的响应码转换为支付结果码并通知
     */
    void reportError(String orderId, int responseCode, String message) {
        int code;
        // Example: response code 1 gives -21030301, 2 or 3 give -21030001, and -2 or 5 give
        // -21030102. Any other code, 0 included, gives -21030302.
        if (responseCode == -2 || responseCode == 5) {
            code = -21030102;
        } else if (responseCode == 1) {
            code = -21030301;
        } else if (responseCode == 2 || responseCode == 3) {
            code = -21030001;
        } else {
            code = -21030302;
        }
        payManager.notifyPayResult(orderId, code, message);
    }


    /**
     * Query the order of GooglePlay
     *
     * @param callback the callback that continue work after collect the result
     */
    @Override
    public void queryPurchases(Callback<PaymentsResponse> callback) {
        // A connect failure hands the caller null instead of an error, so callers must read null
        // as no result.
        Callback<BillingResult> callbackConnectFail = new ResultForwardCallback(this, callback);
        /*
        具体的策略交给billingManager：
        1、若isReady,执行回调
        2、else 执行connect，成功之后执行回调
        3、connect fail,执行failureCallback
         */
        billingManager.runWhenReady(new PurchasesQueryTask(this, callback), callbackConnectFail);

    }


    /**
     * Synchronous query for one purchase type. Purchases that fail the signature check are logged
     * and skipped. The callback runs exactly once per call, even with an empty list.
     */
    void queryPurchases(BillingClient billingClient, String purchaseType, Callback<List<PaymentsResponse
            .PaymentItem>> onResultCallback){
        List<PaymentsResponse.PaymentItem> payments = new ArrayList<>();
        // The isEmpty check below treats a null list the same as an empty one.
        List<Purchase> purchases = billingClient.queryPurchases(purchaseType).getPurchasesList();
        if (!CollectionUtils.isEmpty(purchases)) {
            for (Purchase purchase : purchases) {
                if (!billingManager.isPurchaseValid(purchase)) {
                    AppLogger.error(TAG, "支付无效，purchase：%s", describePurchase(purchase));

                    continue;
                }
                // 将 Google 订单号转换为本地订单号
                String beOrderId = purchase.getOrderId();
                // A purchase whose order id was never stored by PurchaseListener gets the literal
                // order id "Invalid".
                String orderId = preferences.getString(beOrderId, "Invalid");

                // Acknowledged purchases are left out of the result.
                if (!purchase.isAcknowledged()) {
                    // The extra holds the original JSON and signature, which onPurchaseVerified
                    // casts back to PurchaseExtra. The SKU list's string form, such as "[a, b]",
                    // fills originalJson.
                    Object object = new PurchaseExtra(purchase.getOriginalJson(), purchase.getSignature());
                    payments.add(new PaymentsResponse.PaymentItem(orderId, object, purchase.getSkus().toString()));
                }
            }
        }
        onResultCallback.onResult(payments);
    }

    /**
     * 服务器验证支付成功之后回调
     * @param result 已验证的支付
     */
    @Override
    protected void onPurchaseVerified(PaymentsResponse result) {
        // Every extra is cast to PurchaseExtra, so items must come from queryPurchases.
        for (PaymentsResponse.PaymentItem item : result.getPayments()) {
            AppLogger.info(TAG, "订单提交验证成功。OriginalJson: %s", ((PurchaseExtra)
                    item.getExtra()).getOriginalJson());
        }
        // Login state and order sync are refreshed only when no order is in progress.
        if (getCurrentOrderId() == null) {
            //当前没有进行中的订单
            loginState.refresh();

            syncService.sync();
        }
    }


    /**
     * Multi-line text for log messages, including the signature and the original JSON.
     */
    String describePurchase(Purchase purchase) {
        return "sku：" + purchase.getSkus() +
                "\norder id：" + purchase.getOrderId() +
                "\nis auto renew：" + purchase.isAutoRenewing() +
                "\npackage name：" + purchase.getPackageName() +
                "\nsignature：" + purchase.getSignature() +
                "\noriginal json：" + purchase.getOriginalJson() +
                "\npurchase time：" + purchase.getPurchaseTime();
    }

    /**
     * Returns the first entry whose sku equals productId. Returns null for a null list or when
     * nothing matches.
     */
    SkuDetails findSkuDetails(String productId, List<SkuDetails> skuDetailsList) {
        if (skuDetailsList == null) return null;
        for (SkuDetails skuDetails : skuDetailsList) {
            // TextUtils.equals treats two nulls as equal.
            if (TextUtils.equals(productId, skuDetails.getSku())) {
                return skuDetails;
            }
        }
        return null;
    }


}
