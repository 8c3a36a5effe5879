/*
 * Coordinates payments across the registered providers and keeps a persisted record per order. pay
 * creates the record, picks the provider by the request's pay type and asks it to prepare.
 * Purchases come back from queryPurchases callbacks into verifyPurchase, which sends them to the
 * server; onVerifyResult then updates each record and posts a PayResultEvent on the private
 * EventBus. A failed verification registers RequestFinishListener, so the next successful network
 * request re-queries every provider. Host lifecycle callbacks are forwarded unchanged to every
 * provider.
 */
package belmevo.app.backendpay.pay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.LifecycleOwner;

import com.android.volley.RequestQueue;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import de.greenrobot.event.EventBus;
import app.ordersync.service.OrderSyncManager;
import common.app.backend.user.UserAccount;
import core.lib.data.user.LoginState;
import common.base.tools.log.AppLogger;
import lib.base.util.tools.DebugInfo;
import core.lib.common.analytics.EventTracker;
import belmevo.app.backend.common.network.api.ApiResponse;
import belmevo.app.backend.common.network.api.JsonApiRequest;
import belmevo.app.backendpay.api.OrderService;
import belmevo.app.backendpay.api.PurchaseService;
import belmevo.app.backendpay.pay.google.GooglePaymentServiceProvider;
import belmevo.app.backendpay.pay.response.PaymentResultResponse;
import belmevo.app.backendpay.pay.response.PaymentsResponse;
import belmevo.app.fundamental.NetworkCommunication.NetworkManager;
import belmevo.app.fundamental.Tools.ListMapper;
import belmevo.app.fundamental.Tools.ThreadUtils;
import belmevo.app.fundamental.lifecycle.FullLifecycleObserver;

/**
 * 支付调用的接口,抽象了支付服务的内容,同时记录支付结果保证支付记录不会丢失
 */
public class PayManager implements FullLifecycleObserver {
    static final String TAG = "belmevo.app.backendpay.pay.PayManager";

    /**
     * Providers keyed by id and matched against PayRequest.getPayType and
     * PaymentsResponse.getProviderId; the constructor registers only the Google provider, under 5.
     */
    final Map<Integer, BaseProvider> providers = new HashMap<>();
    /**
     * 监听到网络重新链接时会回调的{@link belmevo.app.backendpay.pay.RequestFinishListener}实例
     */
    RequestQueue.RequestFinishedListener requestFinishListener = new RequestFinishListener(this);
    /**
     * 用于向远程验证支付结果的API
     */
    private OrderService orderService;
    /**
     * Builds the verification request that orderService then sends, see verifyPurchase.
     */
    private PurchaseService purchaseService;
    /**
     * Package-visible so that RequestFinishListener, VerifyErrorListener and RetryRegisterTask can
     * add and remove requestFinishListener.
     */
    NetworkManager networkManager;
    /**
     * 内存对应的支付结果记录
     */
    PayRecordStore recordStore;
    /**
     * Supplies the current user, whose group id pay copies into each request.
     */
    private LoginState billingClient;

    /**
     * 事件总线,用于向上层抛出订单处理结果事件{@link PayResultEvent}
     */
    private EventBus eventBus;

    /**
     * 构造
     * @param orderService 向远程验证支付的服务
     */
    public PayManager(Context context, OrderService orderService, PurchaseService purchaseService,
                      NetworkManager networkManager, LoginState state, OrderSyncManager billingService) {
        this.orderService = orderService;
        this.purchaseService = purchaseService;
        this.networkManager = networkManager;
        billingClient = state;
        recordStore = new PayRecordStore(context);
        GooglePaymentServiceProvider googleServiceProvider = new GooglePaymentServiceProvider(context,
                this, state, billingService);
        // Key 5 must match the pay type that callers put in a PayRequest, or pay reports the
        // no-provider error.
        providers.put(5, googleServiceProvider);

        eventBus = new EventBus();
        // Registered at construction, so the first successful network request re-queries every
        // provider for purchases.
        networkManager.addRequestFinishedListener(requestFinishListener);
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        for (BaseProvider provider : providers.values()) {
            provider.onDestroy(owner);
        }
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        for (BaseProvider provider : providers.values()) {
            provider.onStart(owner);
        }

    }

    /**
     * 重新验证对应OrderID对应支付
     *
     * @param orderId OrderID
     */
    public void retryVerify(String orderId) {
        // Retrying needs the stored request to find its provider; an unknown orderId is reported
        // at once as a failed result.
        PayRecord record = recordStore.getRecord(orderId);
        if (record == null) {
            AppLogger.warn(TAG, "未找到对应支付记录");
            notifyPayResult(orderId, -21030302, null);
            return;
        }
        PayRequest request = record.getRequest();
        BaseProvider provider = providers.get(request.getPayType());
        // With no provider for the stored pay type, it returns without querying and without
        // posting a result.
        if (provider == null) {
            return;
        }
        // The callback checks that the order appears among the provider's purchases, then sends
        // them all for server verification.
        provider.queryPurchases(new PurchaseVerifyCallback(this, orderId));
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        for (BaseProvider provider : providers.values()) {
            provider.onPause(owner);
        }
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        for (BaseProvider provider : providers.values()) {
            provider.onStop(owner);
        }
    }

    /**
     * 开始支付流程,无论成功或失败都会发送一条{@link PayResultEvent}消息出来
     * 这里的{@link PayRequest#getPayType()}会进行校验
     *
     * @param request 请求
     */
    public void pay(PayRequest request) {
        String orderId = request.getOrderId();
        // A second pay with the same orderId is rejected before any record changes, and its error
        // goes through ThreadUtils.post rather than running inline.
        if (recordStore.getRecord(orderId) != null) {
            AppLogger.warn(TAG, "重复使用支付 Request" + DebugInfo.describe());
            ThreadUtils.post(new DuplicateRequestTask(this, orderId));
            return;
        }
        // The record is created before the provider check, so even an unsupported pay type leaves
        // a stored record holding its failure result.
        recordStore.createRecord(request);
        final BaseProvider provider = providers.get(request.getPayType());
        if (provider == null || !provider.isSupported()) {
            ThreadUtils.post(new NoProviderTask(this, orderId));
            return;
        }

        // The group id is copied only when a user is present; otherwise the request keeps the
        // groupId it already had.
        UserAccount currentUser = billingClient.getUser();

        if (currentUser != null) {
            request.setGroupId(currentUser.getGroupId());
        }
        // Status 2 is persisted before preparation starts; the provider's outcome arrives through
        // ProviderPrepareCallback.
        recordStore.updateRecord(orderId, 2, 0, null);
        provider.prepareProvider(new ProviderPrepareCallback(this, provider, request, orderId));
    }

    /**
     * 向远程验证购买
     */
    public void verifyPurchase(PaymentsResponse paymentsResponse) {
        // Both listeners keep the original PaymentsResponse so that either outcome can be mapped
        // back to its orders.
        JsonApiRequest request = purchaseService.verify(paymentsResponse,
                new VerifyResponseListener(this, paymentsResponse), new VerifyErrorListener(this, paymentsResponse));
        orderService.send(request);
    }

    void onVerifyResult(ApiResponse<PaymentResultResponse> response, PaymentsResponse order) {
        int responseCode = response.getCode();
        // A nonzero top-level code fails every order in the response with that code and message.
        // It also re-registers the network listener after 30000 ms, so a later successful request
        // re-queries purchases.
        if (responseCode != 0) {
            AppLogger.info(TAG, "验证购买失败");
            // 30s后重试
            ThreadUtils.postDelayed(new RetryRegisterTask(this), 30000);
            failAllOrders(order, responseCode, response.getMessage());
            return;
        }
        BaseProvider provider = providers.get(order.getProviderId());
        if (provider != null) {
            // The provider is told before any record is updated; a providerId with no registered
            // provider is skipped.
            provider.onPurchaseVerified(order);
        }
        // Holds every orderId that was sent; ids the server answers for are removed, so the ids
        // left over are the ones it did not return. Example: A, B and C are sent and the server
        // returns A and B, so C is failed with -1 below.
        Set<String> allIds = new HashSet<>(ListMapper.map(order.getPayments(), new PurchaseIdConverter(this)));
        AppLogger.info(TAG, "验证购买成功" + allIds);

        List<PaymentResultResponse.PaymentResult> payments = response.getData().getPayments();
        for (PaymentResultResponse.PaymentResult result : payments) {
            String orderId = result.getOrderId();
            // Removed before the record lookup, so an id with no local record still counts as
            // answered and is not failed below.
            allIds.remove(orderId);
            int code = result.getCode();
            PayRecord record = recordStore.getRecord(orderId);
            if (record == null) {
                continue;
            }
            // A nonzero code on one payment fails only that order.
            if (code != 0) {
                postPayResult(orderId, code, result.getMessage());
                continue;
            }
            EventTracker.track("支付", "支付成功");
            // Success is written as status 4 with code 0, which PayRecord.isFinished treats as
            // finished.
            recordStore.updateRecord(orderId, 4, 0, null);
            eventBus.post(new PayResultEvent(orderId, code, null));
        }
        if (allIds.size() == 0) {
            return;
        }
        AppLogger.warn(TAG, "未返回需要验证的paymentId,orderID:" + allIds);
        for (String orderId : allIds) {
            postPayResult(orderId, -1, null);
        }
    }

    /**
     * 当所有订单都无法验证时调用,将会使所有订单都失败
     *
     * @param order   订单信息
     * @param message 错误信息
     */
    void failAllOrders(PaymentsResponse order, int code, String message) {
        // Each item's orderId goes through postPayResult, which skips the record update for an
        // unknown id but still posts the event.
        for (PaymentsResponse.PaymentItem item : order.getPayments()) {
            postPayResult(item.getOrderId(), code, message);
        }
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        for (BaseProvider provider : providers.values()) {
            provider.onResume(owner);
        }
    }

    /**
     * 获取orderId对应的{@link PayRecord}
     *
     * @param orderId orderId
     * @return 可能为null
     */
    public PayRecord getRecord(String orderId) {
        return recordStore.getRecord(orderId);
    }

    public void registerEvents(Object object) {
        // The isRegistered check skips objects already registered, so calling this again for the
        // same subscriber adds no second registration.
        if (!eventBus.isRegistered(object)) {
            eventBus.register(object);
        }
    }

    /**
     * 获取所有可用的服务提供方的id,可能为0个
     */
    public Set<Integer> getAvailableProviderIds() {
        // Built fresh on each call from isSupported, so the set reflects current availability and
        // may be empty.
        HashSet<Integer> availableIds = new HashSet<>();
        for (Map.Entry<Integer, BaseProvider> entry : providers.entrySet()) {
            Integer id = entry.getKey();
            BaseProvider provider = entry.getValue();
            if (provider.isSupported()) {
                availableIds.add(id);
            }
        }
        return availableIds;
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        for (BaseProvider provider : providers.values()) {
            provider.onCreate(owner);
        }
    }

    public void onRestoreState(LifecycleOwner owner, Bundle savedInstanceState) {
        for (BaseProvider provider : providers.values()) {
            provider.onRestoreState(owner, savedInstanceState);
        }
    }

    /**
     * Every provider receives each activity result, so a provider has to filter by requestCode
     * itself.
     */
    public void onActivityResult(LifecycleOwner owner, int requestCode, int resultCode, Intent data) {
        for (BaseProvider provider : providers.values()) {
            provider.onActivityResult(owner, requestCode, resultCode, data);
        }
    }

    public void onSaveState(LifecycleOwner owner, Bundle outState) {
        for (BaseProvider provider : providers.values()) {
            provider.onSaveState(owner, outState);
        }
    }

    /**
     * 发送一个支付结果到上层
     */
    final void postPayResult(String orderId, int code, String message) {
        // Every result path ends here: status 4, the code and the message are stored before the
        // event is posted, so a subscriber that calls getRecord sees the final state.
        recordStore.updateRecord(orderId, 4, code, message);

        eventBus.post(new PayResultEvent(orderId, code, message));
    }

    /**
     * 取消一个事件注册
     */
    public void unregisterEvents(Object subscriber) {
        eventBus.unregister(subscriber);
    }

    /**
     * 通知支付结果,这里只会更新本地记录,不会进行远程通知
     *
     * @param orderId orderId
     * @param code    code
     * @param message message
     */
    public void notifyPayResult(String orderId, int code, String message) {
        // Only delegates to postPayResult; nothing is sent to the server.
        postPayResult(orderId, code, message);
    }

}
