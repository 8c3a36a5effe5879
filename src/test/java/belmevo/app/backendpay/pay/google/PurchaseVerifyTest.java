/*
 * Verifies purchases with the backend through PayManager. The first test registers two orders,
 * then has the server check a purchase for each; only the one whose Play order id and token the
 * server holds is accepted. The second opens PayActivity and reaches the Google provider through
 * the manager's private providers map. It hands that provider a purchase whose signature does not
 * verify; the purchase must not be stored and the order must not succeed. Results arrive through
 * onEvent, keyed by order id.
 */
package belmevo.app.backendpay.pay.google;

import android.content.Intent;
import android.os.Looper;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import backend.BackendRule;
import belmevo.app.application.YQApplication;
import belmevo.app.backendpay.pay.PayManager;
import belmevo.app.backendpay.pay.PayRequest;
import belmevo.app.backendpay.pay.PayResultEvent;
import belmevo.app.backendpay.pay.response.PaymentsResponse;
import belmevo.app.ui.user.pay.PayActivity;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PurchaseVerifyTest {
    @ClassRule
    public static final BackendRule BACKEND = new BackendRule();
    /**
     * The last code per order id; a later event for the same order overwrites an earlier one.
     */
    private final Map<String, Integer> codes = new HashMap<>();

    public void onEvent(PayResultEvent event) {
        codes.put(event.getOrderId(), event.getCode());
    }

    private static PaymentsResponse.PaymentItem item(String orderId, String googleOrderId, String token) {
        // The purchase JSON carries the Play order id and token; every item shares one fixed
        // signature and the plan_year sku.
        String json = "{\"orderId\":\"" + googleOrderId + "\",\"purchaseToken\":\"" + token + "\"}";
        return new PaymentsResponse.PaymentItem(orderId, new PurchaseExtra(json, "c2lnbmF0dXJl"), "plan_year");
    }

    @Test
    public void serverAcceptsOnlyThePurchaseItHolds() throws Exception {
        PayManager payManager = YQApplication.getInstance().getComponent().getPayManager();
        payManager.registerEvents(this);
        payManager.pay(new PayRequest("order-known", "plan_year", "sign", 5));
        payManager.pay(new PayRequest("order-unknown", "plan_year", "sign", 5));
        // The pay calls register the two orders and report results of their own, which are cleared
        // so only verification codes are counted.
        shadowOf(Looper.getMainLooper()).idle();
        codes.clear();

        PaymentsResponse payments = new PaymentsResponse(5);
        payments.setPayments(Arrays.asList(item("order-known", "GPA.3301-0001-0001-00001", "token-plan-year-1001"),
                item("order-unknown", "GPA.0000-0000-0000-00000", "token-nobody-holds")));
        payManager.verifyPurchase(payments);
        // Waits for both verdicts, about five seconds at most.
        for (int i = 0; i < 500 && codes.size() < 2; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        assertEquals(Integer.valueOf(0), codes.get("order-known"));
        assertEquals(Integer.valueOf(-21040001), codes.get("order-unknown"));
        assertEquals(0, payManager.getRecord("order-known").getCode());
    }

    @Test
    public void aPurchaseWhoseSignatureDoesNotVerifyIsRefused() throws Exception {
        PayManager payManager = YQApplication.getInstance().getComponent().getPayManager();
        payManager.registerEvents(this);
        // providerType 5 matches the key the Google provider is read from in providers below.
        Intent pay = new Intent().putExtra("sku", "plan_year").putExtra("tag", "pro").putExtra("providerType", 5);
        PayActivity activity = Robolectric.buildActivity(PayActivity.class, pay).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        codes.clear();
        // providers is private, so it is read by reflection; billingManager and preferences are
        // reached directly from this package.
        Field providers = PayManager.class.getDeclaredField("providers");
        providers.setAccessible(true);
        GooglePaymentServiceProvider google = (GooglePaymentServiceProvider) ((Map<?, ?>) providers.get(payManager)).get(5);

        // Play hands in a purchase of the paying order whose signature is not Play's.
        Purchase purchase = new Purchase("{\"orderId\":\"GPA.3301-0001-0001-00001\",\"purchaseToken\":"
                + "\"token-plan-year-1001\",\"productId\":\"plan_year\",\"purchaseState\":1}", "c2lnbmF0dXJl");
        // Response code 0 is BillingClient's OK and purchaseState 1 is the purchased state, so
        // only the signature can lead to refusal.
        google.billingManager.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(0).build(),
                Collections.singletonList(purchase));
        for (int i = 0; i < 500 && !codes.containsKey(activity.getOrderId()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        // A refused purchase leaves no entry under its Play order id.
        assertNull(google.preferences.getString("GPA.3301-0001-0001-00001", null));
        assertNotEquals(Integer.valueOf(0), codes.get(activity.getOrderId()));
    }
}
