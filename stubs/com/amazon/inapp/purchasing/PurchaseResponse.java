// Stand-in for Amazon's in-app purchasing SDK: the answer to a purchase request; a paid one has a receipt.
package com.amazon.inapp.purchasing;

public class PurchaseResponse {
    public enum PurchaseRequestStatus { SUCCESSFUL, FAILED }

    private final Receipt receipt;

    PurchaseResponse(Receipt receipt) {
        this.receipt = receipt;
    }

    public PurchaseRequestStatus getPurchaseRequestStatus() {
        return receipt != null ? PurchaseRequestStatus.SUCCESSFUL : PurchaseRequestStatus.FAILED;
    }

    public Receipt getReceipt() {
        return receipt;
    }
}
