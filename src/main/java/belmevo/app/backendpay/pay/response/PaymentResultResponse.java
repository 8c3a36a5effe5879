/*
 * Gson-mapped server reply that lists per-order results, each with an order id, code and message,
 * under capitalized JSON keys. The fields have no setters, so only deserialization fills them.
 */
package belmevo.app.backendpay.pay.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PaymentResultResponse {
    public List<PaymentResult> getPayments() {
        return payments;
    }

    @SerializedName("Payments")
    private List<PaymentResult> payments;

    public class PaymentResult {
        @SerializedName("OrderId")
        private String orderId;
        @SerializedName("Code")
        private int code;
        @SerializedName("Message")
        private String message;

        public int getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }

        public String getOrderId() {
            return orderId;
        }
    }
}
