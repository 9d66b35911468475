package app.ui.listeners2;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;

/**
 * A consumed purchase is already credited, so its answer needs nothing more.
 */
public final class PurchaseConsumedListener implements ConsumeResponseListener {
    public static final PurchaseConsumedListener INSTANCE = new PurchaseConsumedListener();

    @Override
    public void onConsumeResponse(BillingResult result, String purchaseToken) {
    }
}
