/*
 * Handles Play Billing's answer to a product-details query by opening the purchase screen for the
 * first product returned. It acts only when the query succeeded, returned at least one product,
 * and the fragment is still attached.
 */
package app.shared.core.ui;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.drararia.drararia.fragments.WalletFragment;

import java.util.List;

/**
 * Once Play knows the credit pack's product, starts its purchase flow; the outcome reaches the
 * wallet's onPurchasesUpdated.
 */
public final class PurchaseResponseListener implements SkuDetailsResponseListener {

    public final WalletFragment fragment;

    public PurchaseResponseListener(WalletFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSkuDetailsResponse(BillingResult result, List<SkuDetails> skuDetails) {
        // isAdded guards requireActivity, which throws if the fragment left its activity while the
        // query ran.
        if (result.getResponseCode() == WalletFragment.RESPONSE_OK && skuDetails != null && !skuDetails.isEmpty() && fragment.isAdded()) {
            // Only the first product is bought, and any others in the list are ignored.
            fragment.billingClient.launchBillingFlow(fragment.requireActivity(),
                    BillingFlowParams.newBuilder().setSkuDetails(skuDetails.get(0)).build());
        }
    }
}
