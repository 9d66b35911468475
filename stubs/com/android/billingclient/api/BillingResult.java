// Stand-in for Play Billing's BillingResult: a response code (0 is OK) and a message.
package com.android.billingclient.api;

public class BillingResult {
    private final int responseCode;
    public final String debugMessage;

    public BillingResult(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }

    public int getResponseCode() {
        return responseCode;
    }
}
