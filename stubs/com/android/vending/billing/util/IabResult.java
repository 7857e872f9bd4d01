// Stand-in for Google Play in-app billing: the outcome of a billing call.
package com.android.vending.billing.util;

public class IabResult {
    public final int responseCode;
    private final String message;

    public IabResult(int responseCode, String message) {
        this.responseCode = responseCode;
        this.message = message;
    }

    public int getResponse() {
        return responseCode;
    }

    public boolean isSuccess() {
        return responseCode == IabHelper.BILLING_RESPONSE_RESULT_OK;
    }

    public boolean isFailure() {
        return !isSuccess();
    }

    @Override
    public String toString() {
        // Shows the bare code; IabHelper's IabResult appends the code's description.
        return "IabResult: " + message + " (response: " + responseCode + ")";
    }
}
