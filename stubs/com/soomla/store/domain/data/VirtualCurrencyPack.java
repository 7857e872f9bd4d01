// Stand-in for the store library: an amount of a currency sold under a market product id.
package com.soomla.store.domain.data;

public class VirtualCurrencyPack {
    private final String productId;
    private final int currencyAmount;
    private final VirtualCurrency currency;

    /**
     * Drops the name, description, item id and price, which the library's pack keeps.
     */
    public VirtualCurrencyPack(String name, String description, String itemId, String productId,
                               double price, int currencyAmount, VirtualCurrency currency) {
        this.productId = productId;
        this.currencyAmount = currencyAmount;
        this.currency = currency;
    }

    public String getProductId() {
        return productId;
    }

    public int getCurrencyAmount() {
        return currencyAmount;
    }

    public VirtualCurrency getCurrency() {
        return currency;
    }
}
