// Stand-in for Google Play in-app billing: a paid order of one sku.
package com.android.vending.billing.util;

public class Purchase {
    private final String sku;
    private final String orderId;
    private final String developerPayload;

    /**
     * Built from fields here; IabHelper's Purchase parses signed purchase JSON.
     */
    Purchase(String sku, String orderId, String developerPayload) {
        this.sku = sku;
        this.orderId = orderId;
        this.developerPayload = developerPayload;
    }

    public String getSku() {
        return sku;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getDeveloperPayload() {
        return developerPayload;
    }

    @Override
    public String toString() {
        return "Purchase(sku " + sku + ", order " + orderId + ")";
    }
}
