/*
 * Billing client state callback bound to one wallet fragment and one credit pack; when setup
 * reports the wallet's OK code, it asks the fragment to look up that pack's product details.
 */
package app.ui.listeners2;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.drararia.drararia.data.models.Credit;
import com.drararia.drararia.fragments.WalletFragment;

/**
 * Once the billing client is connected, goes on with buying the credit pack.
 */
public final class SetupFinishedListener implements BillingClientStateListener {

    public final WalletFragment fragment;
    public final Credit credit;

    public SetupFinishedListener(WalletFragment fragment, Credit credit) {
        this.fragment = fragment;
        this.credit = credit;
    }

    /**
     * Any other response code ends here: nothing is queried and nothing is shown.
     */
    @Override
    public void a(BillingResult result) {
        if (result.getResponseCode() == WalletFragment.RESPONSE_OK) {
            fragment.querySkuDetails(credit);
        }
    }
}
