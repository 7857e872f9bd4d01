/*
 * Launches SlotsAndroid under Robolectric and checks what each purchase path credits: Google
 * purchases answered through onActivityResult, already-owned and cancelled purchases, unknown
 * product ids, and paid and unpaid Amazon requests. Each test reads the balances from the shared
 * StoreController before acting and asserts the difference, not a total. Messages are checked
 * through the HanaGoogleStore log tag, the latest toast and the latest dialog.
 */
package com.syrira.butterfly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.Log;

import com.amazon.inapp.purchasing.PurchasingManager;
import com.soomla.store.StoreController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SlotsAndroidTest {
    private static final String COINS = HanaGameAssets.COINS_CURRENCY_ITEM_ID;
    private static final String GEMS = HanaGameAssets.GEMS_CURRENCY_ITEM_ID;

    /**
     * setup() takes the activity through create, start and resume, so the Google store is open and
     * the Amazon observer is registered before a test buys.
     */
    private static SlotsAndroid launch() {
        return Robolectric.buildActivity(SlotsAndroid.class).setup().get();
    }

    private static int balance(String currencyItemId) {
        return StoreController.getInstance().getBalance(currencyItemId);
    }

    // The purchase screen that the billing stand-in opened comes back with this result
    private static void answerPurchaseScreen(SlotsAndroid activity, int resultCode) {
        // Robolectric matches the popped intent to the request code it was started with, so
        // onActivityResult receives that code, with null data.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), resultCode, null);
    }

    private static boolean logged(int level, String start) {
        // True if any entry under the HanaGoogleStore tag has this level and a message starting
        // with the given text.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(HanaGoogleStore.TAG))
            if (item.type == level && item.msg.startsWith(start)) return true;
        return false;
    }

    @Test
    public void startOpensStoresAndDestroyClosesGoogleStore() {
        ActivityController<SlotsAndroid> controller = Robolectric.buildActivity(SlotsAndroid.class).setup();
        assertTrue(logged(Log.DEBUG, "Query inventory was successful."));
        // The user id arrives during setup, without any call from the test.
        assertEquals("sandbox-user", controller.get().amazonIAPUserId);
        controller.pause().stop().destroy();
        // Logged when onDestroy closes the Google store.
        assertTrue(logged(Log.DEBUG, "Destroying helper."));
    }

    @Test
    public void paidGooglePurchaseIsRewardedThenConsumedOnOk() {
        SlotsAndroid activity = launch();
        int coins = balance(COINS), gems = balance(GEMS);
        activity.googleStore.buyConsumableItem(HanaGameAssets.COINS_PACK_2_PRODUCT_ID);
        answerPurchaseScreen(activity, Activity.RESULT_OK);
        // The credit comes with RESULT_OK, before the dialog is confirmed: COINS_PACK_2 adds 7200
        // coins and no gems.
        assertEquals(coins + 7200, balance(COINS));
        assertEquals(gems, balance(GEMS));

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Purchase succeeded", shadowOf(dialog).getTitle());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs whatever the click posted to the main looper before the toast is read.
        ShadowLooper.idleMainLooper();
        assertEquals("Order processed.", ShadowToast.getTextOfLatestToast());
        // After consuming, the balance is still coins + 7200, so confirming does not credit again.
        assertEquals(coins + 7200, balance(COINS));
    }

    @Test
    public void ownedPurchaseIsConsumedWithoutSecondCredit() {
        SlotsAndroid activity = launch();
        int coins = balance(COINS);
        activity.googleStore.buyConsumableItem(HanaGameAssets.COINS_PACK_3_PRODUCT_ID);
        answerPurchaseScreen(activity, Activity.RESULT_OK);
        // OK not pressed: buying it again answers 7 and recovers it
        activity.googleStore.buyConsumableItem(HanaGameAssets.COINS_PACK_3_PRODUCT_ID);
        // No purchase screen was started, because the owned sku is answered before one opens.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(logged(Log.ERROR, "**** HanaGoogleStore Error: Error purchasing: IabResult: Item already owned (response: 7)"));
        assertEquals("Order processed.", ShadowToast.getTextOfLatestToast());
        // Still a single COINS_PACK_3 credit of 18200: the recovery consumed the owned purchase
        // without adding to the balance.
        assertEquals(coins + 18200, balance(COINS));

        // left unconsumed again, then found by the next start
        activity.googleStore.buyConsumableItem(HanaGameAssets.COINS_PACK_3_PRODUCT_ID);
        answerPurchaseScreen(activity, Activity.RESULT_OK);
        // Clears the earlier toast so the next check sees only what the new launch showed.
        ShadowToast.reset();
        launch();
        assertEquals("Order processed.", ShadowToast.getTextOfLatestToast());
        // Two paid purchases give 2 × 18200: the purchase the new launch finds is consumed but not
        // credited a second time.
        assertEquals(coins + 2 * 18200, balance(COINS));
    }

    @Test
    public void unknownProductCreditsNothing() {
        SlotsAndroid activity = launch();
        int coins = balance(COINS), gems = balance(GEMS);
        // An id that no product has leaves both balances as they were, and the call returns
        // without throwing.
        activity.googleStore.provideProduct2User(HanaGameAssets.prefix + ".unknown");
        assertEquals(coins, balance(COINS));
        assertEquals(gems, balance(GEMS));
    }

    @Test
    public void amazonPurchaseProvidesOnlyWhenPaid() {
        launch();
        int coins = balance(COINS), gems = balance(GEMS);
        PurchasingManager.initiatePurchaseRequest(HanaGameAssets.GEMS_PACK_2_PRODUCT_ID);
        // Unpaid: the purchase answer carries no receipt, so no gems are added.
        assertEquals(gems, balance(GEMS));
        PurchasingManager.payNextPurchase();
        PurchasingManager.initiatePurchaseRequest(HanaGameAssets.GEMS_PACK_2_PRODUCT_ID);
        // The paid GEMS_PACK_2 request adds 33 gems and leaves coins unchanged.
        assertEquals(gems + 33, balance(GEMS));
        assertEquals(coins, balance(COINS));
    }

    @Test
    public void cancelledPurchaseIsComplainedAboutAndCreditsNothing() {
        SlotsAndroid activity = launch();
        int coins = balance(COINS);
        activity.googleStore.buyConsumableItem(HanaGameAssets.COINS_PACK_1_PRODUCT_ID);
        answerPurchaseScreen(activity, Activity.RESULT_CANCELED);
        assertTrue(logged(Log.ERROR, "**** HanaGoogleStore Error: Error purchasing"));
        assertEquals(coins, balance(COINS));
        // nothing owned: buying again opens the purchase screen
        activity.googleStore.buyConsumableItem(HanaGameAssets.COINS_PACK_1_PRODUCT_ID);
        assertNotNull(shadowOf(activity).getNextStartedActivity());
    }
}
