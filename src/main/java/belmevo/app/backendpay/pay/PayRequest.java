/*
 * One purchase request, fixed at construction apart from groupId, and stored inside PayRecord
 * under the short keys shown.
 */
package belmevo.app.backendpay.pay;

import com.google.gson.annotations.SerializedName;

/**
 * 一个标准化的支付请求
 */
public class PayRequest {
    /**
     * OrderId
     */
    @SerializedName("oid")
    private final String orderId;

    /**
     * Returned by getProductId.
     */
    @SerializedName("sku")
    private final String skuId;
    /**
     * 支付类型,即provider的id
     * <p>
     * <strong>5:</strong> 谷歌支付
     * </p>
     */
    @SerializedName("pt")
    private final int payType;
    /**
     * 服务器签名
     */
    @SerializedName("ss")
    private final String serverSign;

    /**
     * The only non-final field; PayManager.pay fills it from the current user before the provider
     * prepares.
     */
    @SerializedName("gid")
    private String groupId;

    /**
     * 构造
     * @param orderId 本地订单ID,请确保唯一,用于标识支付结果
     * @param skuId 订阅号码
     * @param serverSign 服务器签名
     * @param payType provider的id
     */
    public PayRequest(String orderId,String skuId,String serverSign,int payType) {
        this.orderId = orderId;
        this.skuId = skuId;
        this.serverSign = serverSign;
        this.payType = payType;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getProductId() {
        return skuId;
    }

    /**
     * Returned boxed; PayManager uses it directly as the key into its provider map.
     */
    public Integer getPayType() {
        return payType;
    }

    public String getServerSign() {
        return serverSign;
    }

    void setGroupId(String groupId) {
        this.groupId = groupId;
    }

}
