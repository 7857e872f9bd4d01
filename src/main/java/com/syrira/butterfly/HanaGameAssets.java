/*
 * Defines the store catalogue handed out through the IStoreAssets interface: two virtual
 * currencies, coins and gems, and fifteen consumable currency packs that each credit a fixed
 * amount of one currency. Every pack's market product id is the shared prefix plus a suffix, while
 * its item id is a short local key. The getter methods build new arrays over the static constants,
 * so the catalogue is fixed once the class loads. There are no virtual goods and no market-managed
 * items. The class also holds a public key string as a constant.
 */
package com.syrira.butterfly;

import com.soomla.store.IStoreAssets;
import com.soomla.store.domain.data.GoogleMarketItem;
import com.soomla.store.domain.data.VirtualCategory;
import com.soomla.store.domain.data.VirtualCurrency;
import com.soomla.store.domain.data.VirtualCurrencyPack;
import com.soomla.store.domain.data.VirtualGood;

/**
 * Store assets of the game: the virtual currencies (coins and gems), the
 * consumable currency packs sold in the store, and the public key used
 * for verifying Google Play purchases.
 */
public class HanaGameAssets implements IStoreAssets {

	/**
	 * Item ids used by the two currency constants below; the packs refer to the currency objects,
	 * not to these strings.
	 */
	public static final String COINS_CURRENCY_ITEM_ID = "currency_coins";
	public static final String GEMS_CURRENCY_ITEM_ID = "currency_gems";
	
    /**
     * Coin currency with an empty description; every COINS_PACK constant credits this object.
     */
    public static final VirtualCurrency COINS_CURRENCY = new VirtualCurrency(
        "Coins",								// name
        "",										// description
        COINS_CURRENCY_ITEM_ID					// item id
    );
    
    /**
     * Gem currency, credited by all GEMS_PACK constants, including the newbie and promotion packs.
     */
    public static final VirtualCurrency GEMS_CURRENCY = new VirtualCurrency(
            "Gems",							// name
            "",								// description
            GEMS_CURRENCY_ITEM_ID			// item id
        );
    
    // Coin Packs (consumable)
    
    public static final String prefix = "com.syrira.butterfly";
    		
    /**
     * The product id suffix is coins0 while the item id below is coins_1, so the two numberings
     * differ; a market id must be matched against this constant rather than derived from the item
     * id.
     */
    public static final String COINS_PACK_1_PRODUCT_ID = prefix + ".coins0";
    /**
     * Arguments are positional: name, description, item id, product id, dollar price, amount,
     * currency. Here $1.99 buys 2200 coins, about 1106 coins per dollar.
     */
    public static final VirtualCurrencyPack COINS_PACK_1 = new VirtualCurrencyPack(
        "2200 Coins",									// name
        "2200 Coins to speed up game play.", 					// description
        "coins_1", 					// item id
        COINS_PACK_1_PRODUCT_ID,						// market product id
        1.99,											// price in dollars
        2200,											// nr of coins
        COINS_CURRENCY									// the associated virtual currency
    );
    
    /**
     * Resolves to com.syrira.butterfly.coins2, the product id the market reports for this pack.
     */
    public static final String COINS_PACK_2_PRODUCT_ID = prefix + ".coins2";
    /**
     * 7200 coins for $4.99 is about 1443 coins per dollar, so the rate rises with pack size.
     */
    public static final VirtualCurrencyPack COINS_PACK_2 = new VirtualCurrencyPack(
        "7200 Coins",									// name
        "7200 Coins to speed up game play.", 					// description
        "coins_2", 					// item id
        COINS_PACK_2_PRODUCT_ID,						// market product id
        4.99,											// price in dollars
        7200,											// nr of coins
        COINS_CURRENCY									// the associated virtual currency
    );
    
    public static final String COINS_PACK_3_PRODUCT_ID = prefix + ".coins3";
    /**
     * 18200 coins for $9.99 is about 1822 coins per dollar.
     */
    public static final VirtualCurrencyPack COINS_PACK_3 = new VirtualCurrencyPack(
        "18200 Coins",									// name
        "18200 Coins to speed up game play.", 					// description
        "coins_3", 					// item id
        COINS_PACK_3_PRODUCT_ID,						// market product id
        9.99,											// price in dollars
        18200,											// nr of coins
        COINS_CURRENCY									// the associated virtual currency
    );

    public static final String COINS_PACK_4_PRODUCT_ID = prefix + ".coins4";
    /**
     * 45000 coins for $19.99 is about 2251 coins per dollar.
     */
    public static final VirtualCurrencyPack COINS_PACK_4 = new VirtualCurrencyPack(
        "45000 Coins",									// name
        "45000 Coins to speed up game play.", 					// description
        "coins_4", 					// item id
        COINS_PACK_4_PRODUCT_ID,						// market product id
        19.99,											// price in dollars
        45000,											// nr of coins
        COINS_CURRENCY									// the associated virtual currency
    );
    
    public static final String COINS_PACK_5_PRODUCT_ID = prefix + ".coins5";
    /**
     * 180000 coins for $49.99 is about 3601 coins per dollar.
     */
    public static final VirtualCurrencyPack COINS_PACK_5 = new VirtualCurrencyPack(
        "180000 Coins",									// name
        "180000 Coins to speed up game play.", 					// description
        "coins_5", 					// item id
        COINS_PACK_5_PRODUCT_ID,						// market product id
        49.99,											// price in dollars
        180000,											// nr of coins
        COINS_CURRENCY									// the associated virtual currency
    );

    
    public static final String COINS_PACK_6_PRODUCT_ID = prefix + ".coins6";
    /**
     * The largest coin pack: 500000 coins for $99.99, about 5001 coins per dollar.
     */
    public static final VirtualCurrencyPack COINS_PACK_6 = new VirtualCurrencyPack(
        "500000 Coins",									// name
        "500000 Coins to speed up game play.", 					// description
        "coins_6", 					// item id
        COINS_PACK_6_PRODUCT_ID,						// market product id
        99.99,											// price in dollars
        500000,											// nr of coins
        COINS_CURRENCY									// the associated virtual currency
    );

    
 // Gem Packs (consumable)
    
    public static final String GEMS_PACK_1_PRODUCT_ID = prefix + ".gems1";
    /**
     * 10 gems for $0.99, about 10 gems per dollar, the lowest gem rate among the numbered packs.
     */
    public static final VirtualCurrencyPack GEMS_PACK_1 = new VirtualCurrencyPack(
        "10 Gems",									// name
        "10 Gems to speed up game play.", 					// description
        "gems_1", 					// item id
        GEMS_PACK_1_PRODUCT_ID,						// market product id
        0.99,											// price in dollars
        10,											// nr of gems
        GEMS_CURRENCY									// the associated virtual currency
    );
    
    public static final String GEMS_PACK_2_PRODUCT_ID = prefix + ".gems2";
    /**
     * 33 gems for $2.99 is about 11 gems per dollar.
     */
    public static final VirtualCurrencyPack GEMS_PACK_2 = new VirtualCurrencyPack(
        "33 Gems",									// name
        "33 Gems to speed up game play.", 					// description
        "gems_2", 					// item id
        GEMS_PACK_2_PRODUCT_ID,						// market product id
        2.99,											// price in dollars
        33,											// nr of gems
        GEMS_CURRENCY									// the associated virtual currency
    );
    
    public static final String GEMS_PACK_3_PRODUCT_ID = prefix + ".gems3";
    /**
     * 84 gems for $6.99 is about 12 gems per dollar.
     */
    public static final VirtualCurrencyPack GEMS_PACK_3 = new VirtualCurrencyPack(
        "84 Gems",									// name
        "84 Gems to speed up game play.", 					// description
        "gems_3", 					// item id
        GEMS_PACK_3_PRODUCT_ID,						// market product id
        6.99,											// price in dollars
        84,											// nr of gems
        GEMS_CURRENCY									// the associated virtual currency
    );

    public static final String GEMS_PACK_4_PRODUCT_ID = prefix + ".gems4";
    /**
     * 169 gems for $12.99 is about 13 gems per dollar.
     */
    public static final VirtualCurrencyPack GEMS_PACK_4 = new VirtualCurrencyPack(
        "169 Gems",									// name
        "169 Gems to speed up game play.", 					// description
        "gems_4", 					// item id
        GEMS_PACK_4_PRODUCT_ID,						// market product id
        12.99,											// price in dollars
        169,											// nr of gems
        GEMS_CURRENCY									// the associated virtual currency
    );
    
    public static final String GEMS_PACK_5_PRODUCT_ID = prefix + ".gems5";
    /**
     * 350 gems for $24.99 is about 14 gems per dollar.
     */
    public static final VirtualCurrencyPack GEMS_PACK_5 = new VirtualCurrencyPack(
        "350 Gems",									// name
        "350 Gems to speed up game play.", 					// description
        "gems_5", 					// item id
        GEMS_PACK_5_PRODUCT_ID,						// market product id
        24.99,											// price in dollars
        350,											// nr of gems
        GEMS_CURRENCY									// the associated virtual currency
    );

    
    public static final String GEMS_PACK_6_PRODUCT_ID = prefix + ".gems6";
    /**
     * 750 gems for $49.99 is about 15 gems per dollar.
     */
    public static final VirtualCurrencyPack GEMS_PACK_6 = new VirtualCurrencyPack(
        "750 Gems",									// name
        "750 Gems to speed up game play.", 					// description
        "gems_6", 					// item id
        GEMS_PACK_6_PRODUCT_ID,						// market product id
        49.99,											// price in dollars
        750,											// nr of gems
        GEMS_CURRENCY									// the associated virtual currency
    );

    
    /**
     * Uses the suffix newbiepack rather than a numbered one; 50 gems for $2.99 is about 16.7 gems
     * per dollar.
     */
    public static final String GEMS_PACK_PROMONEWBIE_PRODUCT_ID = prefix + ".newbiepack";
    public static final VirtualCurrencyPack GEMS_PACK_PROMONEWBIE = new VirtualCurrencyPack(
        "50 Gems",									// name
        "50 Gems to speed up game play.", 					// description
        "gems_newbie", 					// item id
        GEMS_PACK_PROMONEWBIE_PRODUCT_ID,						// market product id
        2.99,											// price in dollars
        50,											// nr of gems
        GEMS_CURRENCY									// the associated virtual currency
    );
    
    /**
     * Product id ends in promotion1; 60 gems for $19.99 is about 3 gems per dollar.
     */
    public static final String GEMS_PACK_PROMO1_PRODUCT_ID = prefix + ".promotion1";
    public static final VirtualCurrencyPack GEMS_PACK_PROMO1 = new VirtualCurrencyPack(
        "60 Gems",									// name
        "60 Gems to speed up game play.", 					// description
        "gems_5", 					// item id
        GEMS_PACK_PROMO1_PRODUCT_ID,						// market product id
        19.99,											// price in dollars
        60,											// nr of gems
        GEMS_CURRENCY									// the associated virtual currency
    );
    
    public static final String GEMS_PACK_PROMO2_PRODUCT_ID = prefix + ".promotion2";
    /**
     * Product id ends in promotion2; 350 gems for $99.99 is about 3.5 gems per dollar.
     */
    public static final VirtualCurrencyPack GEMS_PACK_PROMO2 = new VirtualCurrencyPack(
        "350 Gems",									// name
        "350 Gems to speed up game play.", 					// description
        "gems_6", 					// item id
        GEMS_PACK_PROMO2_PRODUCT_ID,						// market product id
        99.99,											// price in dollars
        350,											// nr of gems
        GEMS_CURRENCY									// the associated virtual currency
    );
    
    /**
     * Public key text kept as a constant; no method of this class reads it.
     */
    public static final String publicKey = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAlGr0EBHgtLvUR2b/mvk0bHh92X95s+ycYfBQjQnCqu2xTBEd8SKTAy2Z2OY5zu9Yy1n0RPc6U8tqWjN7MU1btHe060q3ZsBPWfFi7np4d4qJAqTipi9o/9O7ksF88zieq5LY9LSY0Gp6A5+TxT/XzTqNKCGDozKrvBA+aQtejwG6oXW3kRFZF5ybDh1aJOC4SmvicM0EfBUvcGf/Y8iy3BPqhzhlv0tymX5edFb5QqHrf0c4U9m7hkMbnbV1YzoZ0HmLLLcAJOf8UoOb1qkhfoKkghKDPNZabOvEIx/tzMszowPSVWPuMvAX/7Kh3YMyOA5oYw/KyFfuLLXyeOZYAwIDAQAB";
    

    /** Virtual Currencies **/
    @Override
    public VirtualCurrency[] getVirtualCurrencies() {
        // Returns coins first, then gems.
        return new VirtualCurrency[]{
        	COINS_CURRENCY, GEMS_CURRENCY
        };
    }

    
    /**
     * No virtual goods are sold, so an empty array is returned rather than null.
     */
    @Override
    public VirtualGood[] getVirtualGoods() {
        return new VirtualGood[0];
    }
    
    
    /** Virtual Currency Packs (Consumable purchase packs) **/
    @Override
    public VirtualCurrencyPack[] getVirtualCurrencyPacks() {
        // Lists all fifteen packs: six coin packs, six gem packs, then the newbie pack and the two
        // promotion packs. A pack constant left out of this array is not part of the returned
        // catalogue.
        return new VirtualCurrencyPack[]{
        	COINS_PACK_1, COINS_PACK_2, COINS_PACK_3, COINS_PACK_4, COINS_PACK_5, COINS_PACK_6,
        	GEMS_PACK_1, GEMS_PACK_2, GEMS_PACK_3, GEMS_PACK_4, GEMS_PACK_5, GEMS_PACK_6, 
        	GEMS_PACK_PROMONEWBIE, GEMS_PACK_PROMO1, GEMS_PACK_PROMO2
        };
    }
    
    
    /** Virtual Categories **/
    public static final VirtualCategory GENERAL_CATEGORY = new VirtualCategory("General", 0);
    /**
     * A single category named General, built with 0 as its second argument.
     */
    @Override
    public VirtualCategory[] getVirtualCategories() {
        return new VirtualCategory[] {
        	GENERAL_CATEGORY
        };
    }

    
    /** Market Items **/
	@Override
	public GoogleMarketItem[] getGoogleManagedItems() {
		// Empty, so no items are declared as market-managed; the packs above carry their own
		// product ids instead.
		return new GoogleMarketItem[] {
				
		};
	}
}
