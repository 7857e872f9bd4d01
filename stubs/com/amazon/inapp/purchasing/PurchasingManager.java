// Stand-in for Amazon's in-app purchasing SDK: a sandbox store that answers at once, on the calling thread.
// Purchases are unpaid unless a test calls payNextPurchase().
package com.amazon.inapp.purchasing;

import java.util.UUID;

public class PurchasingManager {
    private static final String SANDBOX_USER_ID = "sandbox-user";
    private static BasePurchasingObserver observer;
    private static boolean nextPurchasePaid;

    public static void registerObserver(BasePurchasingObserver purchasingObserver) {
        observer = purchasingObserver;
        observer.onSdkAvailable(true);
    }

    public static String initiateGetUserIdRequest() {
        String requestId = UUID.randomUUID().toString();
        observer.onGetUserIdResponse(new GetUserIdResponse(requestId, SANDBOX_USER_ID));
        return requestId;
    }

    public static String initiatePurchaseRequest(String sku) {
        String requestId = UUID.randomUUID().toString();
        // Any sku is paid and given a receipt here, whereas the Amazon SDK answers an unknown sku
        // with INVALID_SKU.
        Receipt receipt = nextPurchasePaid ? new Receipt(sku) : null;
        nextPurchasePaid = false;
        observer.onPurchaseResponse(new PurchaseResponse(receipt));
        return requestId;
    }

    /** For tests only: the next purchase request is paid. */
    public static void payNextPurchase() {
        nextPurchasePaid = true;
    }
}
