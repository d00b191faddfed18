/*
 * Pairs a billing response code with a message; success means the code equals BillingHelper's OK
 * code, 0.
 */
package com.valvovex.pay;

/** A billing response code (Play's, or one of BillingHelper's IABHELPER_* errors) and its message. */
public class IabResult {
    private final int response;
    private final String message;

    public IabResult(int response, String message) {
        this.response = response;
        // The code is appended to the message, e.g. "User canceled. (response: -1005)".
        this.message = message + " (response: " + response + ")";
    }

    public int getResponseCode() {
        return response;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return response == BillingHelper.BILLING_RESPONSE_RESULT_OK;
    }

    public boolean isFailure() {
        return !isSuccess();
    }

    @Override
    public String toString() {
        return "IabResult: " + message;
    }
}
