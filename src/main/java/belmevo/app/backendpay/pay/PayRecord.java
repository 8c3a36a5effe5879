/*
 * Persisted state of one payment: the request, its status, its result code and message, and
 * timestamps, which PayRecordStore stores as Gson JSON.
 */
package belmevo.app.backendpay.pay;

import com.google.gson.annotations.SerializedName;

public class PayRecord {
    /**
     * Stored JSON uses these short SerializedName keys, so renaming one makes records saved
     * earlier lose that value when loaded.
     */
    @SerializedName("code")
    private int code;
    @SerializedName("pr")
    private PayRequest request;
    @SerializedName("ct")
    private long createTime;
    @SerializedName("msg")
    private String message;
    /**
     * Starts at 0; PayManager writes 2, 3 and 4, and isFinished counts 4 and -1 as finished.
     */
    @SerializedName("ps")
    private int payStatus = 0;
    @SerializedName("lt")
    private long lastTime;

    public PayRecord(PayRequest request, long createTime) {
        this.request = request;
        this.createTime = createTime;
    }

    public int getCode() {
        return code;
    }

    void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public PayRequest getRequest() {
        return request;
    }

    public boolean isFailed() {
        return payStatus == -1;
    }

    public boolean isFinished() {
        return isFailed() || payStatus == 4;
    }

    void setMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    void setCode(int code) {
        this.code = code;
    }

    /**
     * Set by PayRecordStore on every save.
     */
    public void setLastTime(long lastTime) {
        this.lastTime = lastTime;
    }
}
