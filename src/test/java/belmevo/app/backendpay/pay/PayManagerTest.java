/*
 * Paying under Robolectric, with no backend and no Play services, must end at once in one failure
 * event carrying the order id and code -21030102. The manager must keep the same code in its
 * record for that order. getPayManager is also checked to hand out one shared instance.
 */
package belmevo.app.backendpay.pay;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import belmevo.app.application.YQApplication;
import belmevo.app.application.dagger.ApplicationComponent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PayManagerTest {
    private final List<PayResultEvent> events = new ArrayList<>();

    public void onEvent(PayResultEvent event) {
        events.add(event);
    }

    @Test
    public void payWithoutPlayServicesEndsWithNoProvider() {
        ApplicationComponent component = YQApplication.getInstance().getComponent();
        PayManager payManager = component.getPayManager();
        assertSame(payManager, component.getPayManager());
        payManager.registerEvents(this);

        payManager.pay(new PayRequest("order-1", "plan_year", "sign", 5));
        // A single idle of the main looper is enough for the event to arrive.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, events.size());
        assertEquals("order-1", events.get(0).getOrderId());
        assertEquals(-21030102, events.get(0).getCode());
        assertEquals(-21030102, payManager.getRecord("order-1").getCode());
    }
}
