/*
 * Immutable carrier of one order's outcome: order ID, result code and message. Any code other than
 * 0 is not a verified success.
 */
package belmevo.app.backendpay.pay;

/**
 * The result of an order, posted on PayManager's event bus; code 0 is a server-verified success.
 */
public class PayResultEvent {
    private final String orderId;
    private final int code;
    private final String message;

    public PayResultEvent(String orderId, int code, String message) {
        this.orderId = orderId;
        this.code = code;
        this.message = message;
    }

    public String getOrderId() {
        return orderId;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
