/*
 * Value holder for one payment's order id, receipt data, status, retry count and kind. All are set
 * in the constructor and exposed only through getters, and nothing here interprets the numbers.
 */
package belmevo.app.backendpay.pay.response;

public class PaymentInfo {
    public PaymentInfo(String orderId, String receiptData, int status, int retryCount, int kind) {
        this.orderId = orderId;
        this.receiptData = receiptData;
        this.status = status;
        this.retryCount = retryCount;
        this.kind = kind;
    }

    private String orderId;
    private String receiptData;
    private int status;
    private int retryCount;
    private int kind;



    public int getStatus() {
        return status;
    }

    public String getOrderId() {
        return orderId;
    }

    public int getKind() {
        return kind;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public String getReceiptData() {
        return receiptData;
    }


}
