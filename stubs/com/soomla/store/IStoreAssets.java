// Stand-in for the store library: the catalogue a game hands to StoreController.
package com.soomla.store;

import com.soomla.store.domain.data.GoogleMarketItem;
import com.soomla.store.domain.data.VirtualCategory;
import com.soomla.store.domain.data.VirtualCurrency;
import com.soomla.store.domain.data.VirtualCurrencyPack;
import com.soomla.store.domain.data.VirtualGood;

public interface IStoreAssets {
    VirtualCurrency[] getVirtualCurrencies();

    VirtualGood[] getVirtualGoods();

    VirtualCurrencyPack[] getVirtualCurrencyPacks();

    VirtualCategory[] getVirtualCategories();

    GoogleMarketItem[] getGoogleManagedItems();
}
