/*
 * Ties the game's stores to the activity lifecycle. onCreate gives StoreController the game's
 * assets and then opens the Google store. onStart registers a fresh Amazon observer on every
 * start. onActivityResult lets the Google store claim purchase results first, and onDestroy closes
 * that store before the activity goes. Amazon purchases are credited through the Google store's
 * provideProduct2User.
 */
package com.syrira.butterfly;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.amazon.inapp.purchasing.PurchasingManager;
import com.soomla.store.StoreController;

/**
 * The game's main activity: hands the store assets to the store library,
 * opens the Google Play store and registers the Amazon purchasing observer.
 */
public class SlotsAndroid extends Activity {
	// Amazon user id, set by HanaAmazonIAPObserver
	public String amazonIAPUserId;
	// The game's store screen buys through it
	public HanaGoogleStore googleStore;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The assets go in before the store opens, because a launch can credit a purchase it finds
		// still owned.
		StoreController.getInstance().initialize(new HanaGameAssets());
		googleStore = new HanaGoogleStore(this, HanaGameAssets.publicKey);
		googleStore.openStore();
	}

	@Override
	protected void onStart() {
		super.onStart();
		PurchasingManager.registerObserver(new HanaAmazonIAPObserver(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (!googleStore.handleActivityResult(requestCode, resultCode, data))
			super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onDestroy() {
		googleStore.closeStore();
		super.onDestroy();
	}

	public void onAmazonItemPurchased(String sku) {
		googleStore.provideProduct2User(sku);
	}
}
