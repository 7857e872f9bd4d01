// Stand-in for the store library: provides a purchased market product to the user.
package com.soomla.store;

import com.soomla.store.domain.data.GoogleMarketItem;
import com.soomla.store.domain.data.VirtualCurrencyPack;

public class StoreEventHandlers {
    private static final StoreEventHandlers instance = new StoreEventHandlers();

    public static StoreEventHandlers getInstance() {
        return instance;
    }

    /** Adds the amount of the currency pack sold under the item's product id to its currency. */
    public void onMarketPurchase(GoogleMarketItem googleMarketItem) {
        StoreController controller = StoreController.getInstance();
        // Credits the balance itself, whereas the library's version only notifies its registered
        // handlers.
        for (VirtualCurrencyPack pack : controller.getStoreAssets().getVirtualCurrencyPacks()) {
            if (pack.getProductId().equals(googleMarketItem.getProductId())) {
                controller.add(pack.getCurrency().getItemId(), pack.getCurrencyAmount());
                return;
            }
        }
        throw new IllegalArgumentException("No currency pack has the product id " + googleMarketItem.getProductId());
    }
}
