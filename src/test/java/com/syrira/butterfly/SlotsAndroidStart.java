/*
 * Runs SlotsAndroid from create to destroy under Robolectric, then prints the Amazon user id left
 * on the activity and the coin and gem balances StoreController holds. It asserts nothing, so it
 * passes unless a lifecycle step throws.
 */
package com.syrira.butterfly;

import com.soomla.store.StoreController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the app as its host would, under Robolectric, and prints what it holds:
 * mvn -B test -Dtest=SlotsAndroidStart
 */
@RunWith(RobolectricTestRunner.class)
public class SlotsAndroidStart {
    @Test
    public void start() {
        ActivityController<SlotsAndroid> controller = Robolectric.buildActivity(SlotsAndroid.class).create().start().resume();
        // Balances are read after destroy, which works because StoreController.getInstance() gives
        // the same instance the destroyed activity used.
        controller.pause().stop().destroy();
        StoreController store = StoreController.getInstance();
        System.out.println("Amazon user id: " + controller.get().amazonIAPUserId);
        System.out.println("Coins: " + store.getBalance(HanaGameAssets.COINS_CURRENCY_ITEM_ID));
        System.out.println("Gems: " + store.getBalance(HanaGameAssets.GEMS_CURRENCY_ITEM_ID));
    }
}
