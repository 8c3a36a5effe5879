/*
 * Supplies the ID of the order the screen of a PayHost is paying for.
 */
package belmevo.app.backendpay.pay;

/**
 * The order a paying screen is paying for.
 */
public interface PayDelegate {
    String getOrderId();
}
