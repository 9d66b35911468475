// Stand-in for Play Billing's BillingClient (billing is a service: it takes no payments here, see j.f.a.a.b).
package com.android.billingclient.api;

import android.app.Activity;

public abstract class BillingClient extends j.f.a.a.a {

    public static final class SkuType {
        public static final String INAPP = "inapp";
    }

    public abstract void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener);

    public abstract BillingResult launchBillingFlow(Activity activity, BillingFlowParams params);
}
