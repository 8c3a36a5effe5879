/*
 * Base for a payment provider that PayManager registers and drives. PayManager forwards every host
 * lifecycle callback, state save and restore, and activity result to it, and calls
 * prepareProvider, startPayment, queryPurchases and onPurchaseVerified during a payment. The class
 * tracks two pieces of host state from those callbacks: the current Activity, held only between
 * onResume and onPause, and the LifecycleOwner, held between onCreate and onDestroy.
 */
package belmevo.app.backendpay.pay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.LifecycleOwner;

import belmevo.app.backendpay.pay.response.PaymentsResponse;
import belmevo.app.fundamental.Tools.Callback;
import belmevo.app.fundamental.lifecycle.FullLifecycleObserver;

/**
 * 支付服务的提供方
 *
 * @see PayManager
 */
public abstract class BaseProvider implements FullLifecycleObserver {

    protected final Context context;

    public final PayManager payManager;

    /**
     * Null before the first onResume and after each onPause, so getActivity returns null whenever
     * the host is not resumed.
     */
    private Activity activity;

    private LifecycleOwner owner;

    protected BaseProvider(Context context, PayManager manager) {
        this.context = context;
        payManager = manager;
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        // The owner passed here must be an Activity, otherwise the cast throws ClassCastException.
        activity = (Activity) owner;
    }

    protected Activity getActivity() {
        return activity;
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        activity = null;
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        this.owner = null;
    }

    public LifecycleOwner getOwner() {
        return owner;
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        this.owner = owner;
    }

    /**
     * 查询支付订单,结果交给 {@link PayManager#verifyPurchase(PaymentsResponse)} 验证
     */
    public abstract void queryPurchases(Callback<PaymentsResponse> callback);

    /**
     * @return 此服务提供方在当前环境中可用
     */
    public abstract boolean isSupported();

    /**
     * 远程验证成功后回调
     *
     * @param response {@link belmevo.app.backendpay.pay.response.PaymentsResponse}实例
     */
    protected abstract void onPurchaseVerified(PaymentsResponse response);

    /**
     * 准备Provider,结果通过callback返回
     */
    public abstract void prepareProvider(Callback<Boolean> callback);

    /**
     * 对传入的{@link PayRequest}进行购买
     *
     * @param request 购买请求
     * @return 如果可以继续进行支付,则返回0,否则返回失败的错误码
     */
    protected abstract int startPayment(PayRequest request);

    /**
     * The hooks below do nothing by default, so subclasses override only the callbacks they need.
     */
    public void onActivityResult(LifecycleOwner owner, int requestCode, int resultCode, Intent data) {
    }

    protected void onRestoreState(LifecycleOwner owner, Bundle savedInstanceState) {
    }

    protected void onSaveState(LifecycleOwner owner, Bundle outState) {
    }

    @Override
    public void onStart(LifecycleOwner owner) {
    }

    @Override
    public void onStop(LifecycleOwner owner) {
    }

}
