// Stand-in for the store library: a product of the Google Play market.
package com.soomla.store.domain.data;

public class GoogleMarketItem {
    private final String productId;

    public GoogleMarketItem(String productId, Boolean managed) {
        this.productId = productId;
    }

    public String getProductId() {
        return productId;
    }
}
