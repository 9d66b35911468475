// Stand-in for Play Billing's BillingResult under its minified name.
package j.f.a.a;

import com.android.billingclient.api.BillingResult;

public class e extends BillingResult {
    public e(int responseCode, String debugMessage) {
        super(responseCode, debugMessage);
    }
}
