/*
 * Gson model of one entry in the GetPlans reply. Gson fills the fields by reflection, so there are
 * no setters, and any field missing from the JSON keeps its Java default (0, false or null).
 */
package belmevo.app.backendpay.model;

/**
 * A plan the pay service sells: one SKU, monthly or yearly. A subscription names the SKU of its
 * one-time counterpart in inAppSku.
 */
public class PlanProduct {
    private int planType;
    private boolean yearly;
    private String sku;
    private String inAppSku;
    private String price;
    private String tag;

    public int getPlanType() {
        return planType;
    }

    public boolean isYearly() {
        return yearly;
    }

    public String getSku() {
        return sku;
    }

    public String getInAppSku() {
        return inAppSku;
    }

    public String getPrice() {
        return price;
    }

    public String getTag() {
        return tag;
    }
}
