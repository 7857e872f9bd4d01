// Stand-in for the store library: a virtual currency of the game.
package com.soomla.store.domain.data;

public class VirtualCurrency {
    private final String itemId;

    public VirtualCurrency(String name, String description, String itemId) {
        this.itemId = itemId;
    }

    public String getItemId() {
        return itemId;
    }
}
