/*
 * Bridges Amazon in-app purchasing callbacks to one SlotsAndroid activity. Once the SDK reports it
 * is available, a user id request starts, and its response stores the id in the activity's
 * amazonIAPUserId field. Each successful purchase response hands its SKU to the activity's
 * onAmazonItemPurchased. Any other status is only logged, and item data responses are ignored.
 */
package com.syrira.butterfly;

import android.util.Log;

import com.amazon.inapp.purchasing.BasePurchasingObserver;
import com.amazon.inapp.purchasing.GetUserIdResponse;
import com.amazon.inapp.purchasing.ItemDataResponse;
import com.amazon.inapp.purchasing.PurchaseResponse;
import com.amazon.inapp.purchasing.PurchasingManager;
import com.amazon.inapp.purchasing.Receipt;

/**
 * Receives Amazon in-app purchasing callbacks and forwards the user id and
 * successful purchases to the {@link SlotsAndroid} activity.
 */
public class HanaAmazonIAPObserver extends BasePurchasingObserver {
    
    /**
     * The activity that receives the user id and the purchased SKUs; the same object is also
     * handed to the superclass constructor.
     */
    private final SlotsAndroid baseActivity;
    private static final String TAG = "Amazon-IAP";

    
    public HanaAmazonIAPObserver(final SlotsAndroid baseActivity) {
        super(baseActivity);
        this.baseActivity = baseActivity;
    }
    /**
     * {@inheritDoc}
     */
    @Override
    public void onSdkAvailable(final boolean isSandboxMode) {
        Log.v(TAG, "onSdkAvailable recieved: Response -" + isSandboxMode);
        // The user id request is chained off SDK availability, so amazonIAPUserId stays unset
        // until onGetUserIdResponse arrives.
        PurchasingManager.initiateGetUserIdRequest();
    }
    /**
     * {@inheritDoc}
     */
    @Override
    public void onGetUserIdResponse(final GetUserIdResponse getUserIdResponse) {
        Log.v(TAG, "onGetUserIdResponse recieved: Response -" + getUserIdResponse);
        Log.v(TAG, "UserId:" + getUserIdResponse.getUserId());
        Log.v(TAG, "RequestId:" + getUserIdResponse.getRequestId());
        Log.v(TAG, "IdRequestStatus:" + getUserIdResponse.getUserIdRequestStatus());
        // Written straight into the activity's field, so code reading amazonIAPUserId must cope
        // with it being unset before this callback runs.
        baseActivity.amazonIAPUserId = getUserIdResponse.getUserId();
    }
    /**
     * {@inheritDoc}
     */
    @Override
    public void onItemDataResponse(final ItemDataResponse itemDataResponse) {
    }
    /**
     * {@inheritDoc}
     */
    @Override
    public void onPurchaseResponse(final PurchaseResponse purchaseResponse) {
        Log.v(TAG, "onPurchaseResponse recieved");
        Log.v(TAG, "PurchaseRequestStatus:" + purchaseResponse.getPurchaseRequestStatus());

        // Only SUCCESSFUL purchases reach the activity; every other status ends after the log line
        // above.
        if (purchaseResponse.getPurchaseRequestStatus() == PurchaseResponse.PurchaseRequestStatus.SUCCESSFUL) {
            final Receipt receipt = purchaseResponse.getReceipt();
            final String sku = receipt.getSku();
            Log.v(TAG, "Successfuly purchased " + sku);
            baseActivity.onAmazonItemPurchased(sku);
        }
    }
    
}
