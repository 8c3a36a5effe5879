/*
 * Sends one payment through the app-wide PayManager and reports its outcome. onCreate fixes an
 * order id, ties the manager to the activity lifecycle, registers for events and, on a fresh start
 * only, submits the PayRequest. The PayResultEvent carrying the same order id sets the result and
 * closes the screen, and onDestroy unregisters. Screens started by the provider report back
 * through onActivityResult, which is passed on to the manager.
 */
package belmevo.app.ui.user.pay;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ProgressBar;

import java.util.UUID;

import belmevo.app.application.YQApplication;
import belmevo.app.backendpay.PayHost;
import belmevo.app.backendpay.pay.PayDelegate;
import belmevo.app.backendpay.pay.PayManager;
import belmevo.app.backendpay.pay.PayRequest;
import belmevo.app.backendpay.pay.PayResultEvent;
import belmevo.app.fundamental.lifecycle.FullLifecycleObserverAdapter;
import belmevo.app.uikit.activityandfragment.YQActivity;
import shared.app.locale.text.ErrorMessages;

/**
 * The purchase screen: pays for the product of its launch extras (sku, tag, providerType) through
 * the app's PayManager, as the PayHost of a new order, and returns the order's result to its
 * caller as "code" (0 paid) and "message" (the code's own when the result has none). Started by
 * a pay link, it takes the product from the link.
 */
public class PayActivity extends YQActivity implements PayHost, PayDelegate {
    private PayManager payManager;
    private String orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new ProgressBar(this));
        payManager = YQApplication.getInstance().getComponent().getPayManager();
        // A new id is made on the first start and the saved one is restored after recreation, so
        // events for the pending order still match.
        orderId = savedInstanceState == null ? UUID.randomUUID().toString() : savedInstanceState.getString("orderId");
        // The adapter passes this activity's lifecycle calls on to the manager.
        getLifecycle().addObserver(new FullLifecycleObserverAdapter(payManager));
        payManager.registerEvents(this);
        // Only a fresh start pays; a recreated activity waits for the order it already sent.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            Uri link = intent.getData();
            if (link != null) {
                // a pay link (shipnotes://pay/create?sku=..&tag=..) names the product; Google Play (5) pays
                intent.putExtra("sku", link.getQueryParameter("sku")).putExtra("tag", link.getQueryParameter("tag"))
                        .putExtra("providerType", 5);
            }
            // providerType is read as a Serializable and cast to Integer, so a missing extra
            // passes null.
            payManager.pay(new PayRequest(orderId, intent.getStringExtra("sku"), intent.getStringExtra("tag"),
                    (Integer) intent.getSerializableExtra("providerType")));
        }
    }

    public void onEventMainThread(PayResultEvent event) {
        // Events for other orders are skipped, as is any event that arrives after finishing has
        // begun, so the first matching result is the one returned.
        if (!orderId.equals(event.getOrderId()) || isFinishing()) return;
        setResult(Activity.RESULT_OK, new Intent().putExtra("code", event.getCode())
                .putExtra("message", event.getMessage() != null ? event.getMessage()
                        : ErrorMessages.get(String.valueOf(event.getCode()))));
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so the manager receives the results of screens it started from this activity.
        payManager.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("orderId", orderId);
    }

    @Override
    protected void onDestroy() {
        // Pairs with registerEvents in onCreate.
        payManager.unregisterEvents(this);
        super.onDestroy();
    }

    @Override
    public PayDelegate getPayDelegate() {
        // The activity serves as both the host and the delegate.
        return this;
    }

    @Override
    public String getOrderId() {
        return orderId;
    }
}
