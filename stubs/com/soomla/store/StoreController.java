// Stand-in for the store library: keeps the game's store assets and the balance of each currency.
package com.soomla.store;

import java.util.HashMap;
import java.util.Map;

public class StoreController {
    private static final StoreController instance = new StoreController();
    /**
     * Balances live only in this map in memory, while the library keeps them in its storage across
     * runs.
     */
    private final Map<String, Integer> balances = new HashMap<String, Integer>();
    private IStoreAssets storeAssets;

    public static StoreController getInstance() {
        return instance;
    }

    public void initialize(IStoreAssets storeAssets) {
        this.storeAssets = storeAssets;
    }

    IStoreAssets getStoreAssets() {
        return storeAssets;
    }

    /** The balance of the currency with this item id. */
    public int getBalance(String currencyItemId) {
        Integer balance = balances.get(currencyItemId);
        return balance == null ? 0 : balance;
    }

    void add(String currencyItemId, int amount) {
        balances.put(currencyItemId, getBalance(currencyItemId) + amount);
    }
}
