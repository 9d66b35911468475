// Stand-in for Play Billing's BillingClientStateListener; a(result) = onBillingSetupFinished(result).
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void a(BillingResult result);
}
