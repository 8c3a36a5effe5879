/*
 * Gson model of one GetMemberList entry. toString joins SKU and state, so SKU "abc" with state 3
 * prints "abc:3".
 */
package belmevo.app.backendpay.model;

/**
 * One of the account's subscriptions as the pay service lists it: its SKU and its state
 * (1 may be renewed, 2 is being processed, 3 runs and is managed on Google Play, 0 unknown).
 */
public class Subscription {
    private String sku;
    private int state;

    public String getSku() {
        return sku;
    }

    public int getState() {
        return state;
    }

    @Override
    public String toString() {
        return sku + ":" + state;
    }
}
