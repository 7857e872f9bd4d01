// Stand-in for the store library: a virtual currency of the game.
package com.soomla.store.domain.data;

public class VirtualCurrency {
    private final String name;
    private final String description;
    private final String itemId;

    public VirtualCurrency(String name, String description, String itemId) {
        this.name = name;
        this.description = description;
        this.itemId = itemId;
    }

    public String getItemId() {
        return itemId;
    }
}
