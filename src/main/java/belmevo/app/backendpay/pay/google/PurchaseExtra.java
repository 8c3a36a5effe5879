/*
 * Gson writes the fields under the names OriginalJson and Signature, so renaming the Java fields
 * does not change the JSON that is sent.
 */
package belmevo.app.backendpay.pay.google;

import com.google.gson.annotations.SerializedName;

/**
 * The signed purchase data sent to the server as a payment's "Extra".
 */
class PurchaseExtra {
    @SerializedName("OriginalJson")
    private final String originalJson;
    @SerializedName("Signature")
    private final String signature;

    PurchaseExtra(String originalJson, String signature) {
        this.originalJson = originalJson;
        this.signature = signature;
    }

    String getOriginalJson() {
        return originalJson;
    }
}
