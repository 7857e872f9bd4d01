/*
 * Runs Google Play billing for consumable items through IabHelper. openStore creates the helper
 * and, once setup succeeds, queries the inventory; buyConsumableItem launches a purchase;
 * closeStore disposes of the helper. Owned or newly bought purchases are rewarded through
 * provideProduct2UserNoDuplicate, which records each order id in the activity's preferences so an
 * order is credited at most once. The purchases are then consumed so the SKU can be bought again.
 * openStore must run before any purchase or result call, since mHelper is null until then.
 */
package com.syrira.butterfly;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.android.vending.billing.util.IabHelper;
import com.android.vending.billing.util.IabResult;
import com.android.vending.billing.util.Inventory;
import com.android.vending.billing.util.Purchase;
import com.soomla.store.StoreEventHandlers;
import com.soomla.store.domain.data.GoogleMarketItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the billing helper and one progress dialog, all bound to a single activity; the listener
 * fields are shared by the purchase, restore and consume paths.
 */
public class HanaGoogleStore {
	/**
	 * Null until openStore runs and again after closeStore; every method that uses it assumes it
	 * is set.
	 */
	private IabHelper mHelper;
	private Activity mainActivity;
	private Context mContext;
	private String mBase64PublicKey;
	// Debug tag, for logging
	static final String TAG = "HanaGoogleStore";
	
	public HanaGoogleStore(Activity ctx, String base64PublicKey)
	{
		mainActivity = ctx;
		// The helper and toasts use the application context, while dialogs use mainActivity
		// because they need an activity window.
		mContext = ctx.getApplicationContext();
		mBase64PublicKey = base64PublicKey;
	}

	public void openStore(){

	    // Create the helper, passing it our context and the public key to verify signatures with
	    mHelper = new IabHelper(mContext, mBase64PublicKey);

		// enable debug logging (for a production application, you should set this to false).
	    mHelper.enableDebugLogging(BuildConfig.DEBUG);

	    // Start setup. This is asynchronous and the specified listener
	    // will be called once setup completes.
	    mHelper.startSetup(new
	        IabHelper.OnIabSetupFinishedListener() {
	            public void onIabSetupFinished(IabResult result) {
	                Log.d(TAG, "Setup finished.");

	                // On setup failure only an error is logged, and no inventory query follows.
	                if (!result.isSuccess()) {
	                    // Oh noes, there was a problem.
	                    complain("Problem setting up in-app billing: " + result);
	                    return;
	                }

	              Log.d(TAG, "Setup successful. Querying inventory.");
                  // Querying right after setup credits and consumes purchases that an earlier
                  // session left unconsumed.
                  mHelper.queryInventoryAsync(mGotInventoryListener);
	            }
	        }
	    ); 
	}
	
    public void buyConsumableItem(final String sku) {
	    // launch the purchase UI flow.
	    // We will be notified of completion via mConsumablePurchaseFinishedListener
	    Log.d(TAG, "Launching purchase flow for consumable item " + sku);
	    // The helper finishes this flow only when the activity result carrying RC_REQUEST is
	    // passed through handleActivityResult; mPayload is later checked by
	    // verifyDeveloperPayload.
	    mHelper.launchPurchaseFlow(mainActivity, sku, RC_REQUEST,
	            mConsumablePurchaseFinishedListener, mPayload);
	}
    
	// (arbitrary) request code for the purchase flow
	static final int RC_REQUEST = 12388;
	// Progress dialog shown while an order is processed
	private ProgressDialog iapProgressDialog = null;
	
	// Called when consumption is complete
    IabHelper.OnConsumeMultiFinishedListener mConsumeMultiFinishedListener =
    new IabHelper.OnConsumeMultiFinishedListener() {
        // Results are matched to purchases by index, so both lists must have the same length and
        // order.
        public void onConsumeMultiFinished(List<Purchase> purchases, List<IabResult> results) {
        	// Closes any wait dialog first, whichever path started the consumption.
        	setIAPWaitScreen(false,null,null);
            
            // resultClosed stays true only when every consumption failed; in that case neither a
            // dialog nor a toast is shown.
            boolean resultClosed = true;
            boolean itemProvided = false;
            
            // We know this is consuming multiple items, so loop through them.
            for (int i = 0; i < purchases.size(); ++i){
            	Purchase purchase = purchases.get(i);
            	IabResult result = results.get(i);
            	Log.d(TAG, "Consumption callback. Purchase: " + purchase + ", result: " + result);
            	
                if (result.isSuccess()) {
                	Log.d(TAG, "Consumption successful. Try provisioning again in case we failed before");
                    // Repeats the reward attempt. For a purchase already rewarded in
                    // mConsumablePurchaseFinishedListener, the order id is on record, so this
                    // returns false and the toast is shown instead of the success dialog.
                    itemProvided |= provideProduct2UserNoDuplicate(purchase.getSku(), purchase.getOrderId());
                	resultClosed = false;
                }
                else {
                    complain("Error while consuming: " + result);
                }
            }
            if (!resultClosed)
            {
            	if (itemProvided)
            	{
            		// Show Purchase Success Handler
            		showAlertDialog("Purchase succeeded", "Thank you!");
            	}
            	else 
            	{
	            	// Shown when consumption succeeded but every order had already been rewarded
	            	// earlier.
	            	Toast toast = Toast.makeText(mContext, "Order processed.", Toast.LENGTH_SHORT);
					toast.show();
            	}
            }
        }
    };
    
    // Listener that's called when the inventory query is finished
    IabHelper.QueryInventoryFinishedListener mGotInventoryListener
    = new IabHelper.QueryInventoryFinishedListener() {
        public void onQueryInventoryFinished(IabResult result,
                                             final Inventory inventory) {
            Log.d(TAG, "Query inventory finished.");

            // Is it a failure?
            if (result.isFailure()) {
            	// Closes the wait dialog that the already-owned path may have opened, before the
            	// failure is reported.
            	setIAPWaitScreen(false,null,null);
                complain("Failed to query inventory: " + result);
                return;
            }

            Log.d(TAG, "Query inventory was successful.");
            
            boolean itemProvided = false;
            final List<Purchase> purchases = new ArrayList<Purchase>();
            // For consumables, owned SKUs are orders that were paid for but not yet consumed.
            List<String> ownedSkus = inventory.getAllOwnedSkus();
            for (final String sku : ownedSkus)
            {
            	Log.d(TAG, sku + " is owned, will reward user if it hasn't been rewarded, then consume it");
            	final Purchase purchase = inventory.getPurchase(sku);
            	// Only purchases carrying the expected payload are rewarded and queued for
            	// consumption; any other purchase stays owned.
            	if (purchase != null && verifyDeveloperPayload(purchase)) {
            		purchases.add(purchase);
            		// Rewards before consumption, so the credit does not depend on consumeAsync
            		// succeeding; the order-id record stops a second credit when the consume
            		// callback tries again.
            		boolean provided = provideProduct2UserNoDuplicate(purchase.getSku(), purchase.getOrderId());
            		itemProvided |= provided;
            	}
            	else
            	{
            		Log.d(TAG, sku + " is owned, but failed to get purchase details or verify developer load");
            	}
            	
            }
            
            if (itemProvided)
            	showAlertDialog("Purchase succeeded", "Thank you!");
            
            // Consumption is posted to the UI thread. When there is nothing to consume, the wait
            // dialog is closed here, because the consume callback will not run.
            if (purchases.size() > 0){
	            mainActivity.runOnUiThread(new Runnable() {
					
					@Override
					public void run() {
			            mHelper.consumeAsync(purchases, mConsumeMultiFinishedListener);
		            	
					}
				});
            } else {
            	setIAPWaitScreen(false,null,null);
            }
        }
    };
    

	IabHelper.OnIabPurchaseFinishedListener mConsumablePurchaseFinishedListener 
		= new IabHelper.OnIabPurchaseFinishedListener() {
	    public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
	        Log.d(TAG, "Purchase finished: " + result + ", purchase: " + purchase);

	 	    // On failure the method returns without a reward in every case.
	 	    if (result.isFailure()) {
	 	        complain("Error purchasing: " + result);
	 	        // 7: item already owned
	 	        if (result.getResponse() == 7 || result.responseCode == 7)
	 	        {
			        // The helper's already-owned response is 7. Querying the inventory credits and
			        // consumes that earlier order, after which the SKU can be bought again.
			        Log.d(TAG, "Query inventory to get and consume already owned item. Then user can purchase again...");
	 	        	mainActivity.runOnUiThread(new Runnable() {
					
					@Override
					public void run() {
			        	// The wait dialog is created on the UI thread. mGotInventoryListener
			        	// closes it directly or through the consume callback.
			        	setIAPWaitScreen(true, "Please wait", "Processing previous uncompleted order.");
	 	        		mHelper.queryInventoryAsync(mGotInventoryListener);
					}
				});
	 	        }
	 	        return;
	 	    }
	 	    // A purchase whose payload differs from mPayload is neither rewarded nor consumed.
	 	    if (!verifyDeveloperPayload(purchase)) {
	 	        complain("Error purchasing. Authenticity verification failed.");
	 	        return;
	 	    }

	 	    Log.d(TAG, "Purchase successful. Providing to user. Start consuming.");
	 	    // The credit is recorded before the user taps OK, so the reward does not depend on the
	 	    // dialog below being confirmed.
	 	    provideProduct2UserNoDuplicate(purchase.getSku(), purchase.getOrderId());
	 	    // Deal with consumables if needed
	 	    final List<Purchase> purchases = new ArrayList<Purchase>();
	 	    
	 	    purchases.add(purchase);
	 	    
            // Consumption waits for OK in a dialog that cannot be cancelled; until then the SKU
            // stays owned.
            mainActivity.runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
			        AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
			        
			        builder.setTitle("Purchase succeeded"); 
			        builder.setMessage("Thank you!");
			        builder.setCancelable(false);
			        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
			            public void onClick(DialogInterface dialog, int id) {
			                dialog.dismiss();
			    	        Log.d(TAG, "Start consuming.");
			            	setIAPWaitScreen(true, "Processing order", "Please wait...");
			 	    	    mHelper.consumeAsync(purchases, mConsumeMultiFinishedListener);
			            }
			        });
			
			        AlertDialog alert = builder.create();
			        alert.show();					
				}
			});

	 	    
	 	}
	};

	// Handles the activity result from the product purchase. Returns true if handled
	public boolean handleActivityResult(int requestCode, int resultCode, Intent data)
	{
        // Dereferences mHelper, so calling this before openStore throws a NullPointerException.
        return mHelper.handleActivityResult(requestCode, resultCode, data);
	}
	
	// Rewards the item once per order id; returns true if it was provided now
	public boolean provideProduct2UserNoDuplicate(String itemsku, String orderid)
	{
		boolean rewarded = false;
		// Unknown order ids read as false, so the first time an order is seen it is rewarded. An
		// order found in the inventory and seen again after consumption is credited only on the
		// first call.
		boolean hasProvided = GetBoolPreferences(orderid);
		if (!hasProvided)
		{
			// The order id is saved before the reward. Because provideProduct2User catches its own
			// exceptions, an order counts as provided even if crediting failed.
			SavePreferences(orderid,true);
			provideProduct2User(itemsku);
	        rewarded = true;
            Log.d(TAG, itemsku + " orderid: " + orderid + " is just provided");
		}
		else
        	Log.d(TAG, itemsku + " orderid: " + orderid + " has been provided before. Skipped");
	    
		return rewarded;
	}

	public void provideProduct2User(String itemsku)
	{
		try {
	        // Wraps the SKU in a GoogleMarketItem, with null as the second argument, and reports
	        // it to the store's event handlers; any exception is printed and swallowed.
	        GoogleMarketItem googleMarketItem = new GoogleMarketItem(itemsku, null);
	        StoreEventHandlers.getInstance().onMarketPurchase(googleMarketItem);
		} catch (Exception ex)
		{
	        ex.printStackTrace();
		}
	}
	
	// We're being destroyed. It's important to dispose of the helper here!
	public void closeStore(){
	    // very important:
	    Log.d(TAG, "Destroying helper.");
	    // The null check makes a second closeStore, or one without a prior openStore, do nothing.
	    if (mHelper != null) mHelper.dispose();
	    mHelper = null;
	}
	
	// Some sort of payload to pass to onIabPurchaseFinished; will be reflected in
	// onIabPurchaseFinished as well. We verify the purchase with this value.
	static final String mPayload = "iwantbillions888";

	// Verifies the developer payload of a purchase
	boolean verifyDeveloperPayload(Purchase p) {
	    // The compareTo(...)==0 test is an exact string match, and a null payload is rejected.
	    String payload = p.getDeveloperPayload();

	    if (payload != null && payload.compareTo(mPayload)==0) return true;
	    else return false;
	}

	void complain(String message) {
	    Log.e(TAG, "**** HanaGoogleStore Error: " + message);
	}

	/**
	 * Shows an alert dialog with the given title and message
	 * on the UI thread
	 */
	public void showAlertDialog(final String title, final String message)
	{
		mainActivity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
		        AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
		        
		        builder.setTitle(title); 
		        builder.setMessage(message);
		        builder.setCancelable(false);
		        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
		            public void onClick(DialogInterface dialog, int id) {
		                dialog.dismiss();
		            }
		        });
		
		        AlertDialog alert = builder.create();
		        alert.show();					
			}
		});
	}
	
	/**
	 * This is used to display the loading screen while processing an 
	 * in app purchase
	 */
	public void setIAPWaitScreen(boolean bShow, String title, String message)
	{
		if (bShow)
		{
			// An existing dialog is reused, so showing again keeps the first title and message: a
			// dialog opened with "Please wait" keeps that text even if later shown with
			// "Processing order".
			if (iapProgressDialog == null)
			{
				iapProgressDialog = new ProgressDialog(mainActivity);
				iapProgressDialog.setTitle(title);
				iapProgressDialog.setMessage(message);
				iapProgressDialog.setCancelable(false);
				iapProgressDialog.setIndeterminate(true);
			}
			iapProgressDialog.show();
		}
		else if (iapProgressDialog != null)
		{
			// Dismissed and dropped, so the next show builds a new dialog with new text.
			iapProgressDialog.dismiss();
			iapProgressDialog = null;
		}
	}
	
	// will save preference for checking later on if item has been purchased before given an orderid
	// we use this so we only want to reward user for IAP once and consume it as soon as possible
	public void SavePreferences(String key, boolean value){
		// getPreferences reads the activity's own private preferences file, keyed here by raw
		// order id.
		SharedPreferences sharedPreferences = mainActivity.getPreferences(Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putBoolean(key, value);
		// commit writes synchronously, so the order record is stored before
		// provideProduct2UserNoDuplicate gives the reward.
		editor.commit();
	}

	// check if we've bought or not
	public boolean GetBoolPreferences(String key){
		SharedPreferences sharedPreferences = mainActivity.getPreferences(Context.MODE_PRIVATE);
		boolean value = sharedPreferences.getBoolean(key, false);
		return value;
	}

}
