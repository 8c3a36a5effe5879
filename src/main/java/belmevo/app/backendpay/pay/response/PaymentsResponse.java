/*
 * Gson-mapped payload carrying payments for one provider id; PaymentsMerger builds it with id 5.
 * Each PaymentItem serializes its order id and an opaque extra object. Its originalJson is
 * transient, so it stays out of the JSON.
 */
package belmevo.app.backendpay.pay.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/*
 GooglePlay的ProviderId是5
 */
public class PaymentsResponse {

    @SerializedName("ProviderId")
    private int providerId;

    @SuppressWarnings("unused")
    @SerializedName("Payments")
    private List<PaymentItem> payments;

    public PaymentsResponse(int providerId) {
        this.providerId = providerId;
    }

    public void setPayments(List<PaymentItem> payments) {
        this.payments = payments;
    }

    public int getProviderId() {
        return providerId;
    }

    public List<PaymentItem> getPayments() {
        return payments;
    }

    public static class PaymentItem {
        /**
         * The third argument is stored as originalJson, which has no getter. queryPurchases passes
         * the SKU list's string form there.
         */
        public PaymentItem(String orderId, Object extra, String originalJson) {
            this.orderId = orderId;
            this.extra = extra;
            this.originalJson = originalJson;
        }

        //对应服务器的OrderID
        @SuppressWarnings("unused")
        @SerializedName("orderID")
        private String orderId;
        @SuppressWarnings("unused")
        @SerializedName("Extra")
        private Object extra;
        //原始数据，不参与序列化
        private transient String originalJson;

        public Object getExtra() {
            return extra;
        }

        public String getOrderId() {
            return orderId;
        }
    }


}
