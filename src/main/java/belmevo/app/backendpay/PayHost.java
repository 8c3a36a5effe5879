/*
 * Implemented by a screen that exposes the PayDelegate naming its current order.
 */
package belmevo.app.backendpay;

import belmevo.app.backendpay.pay.PayDelegate;

/**
 * The paying screen: the Google provider launches a queued purchase only for its delegate's order.
 */
public interface PayHost {
    PayDelegate getPayDelegate();
}
