/*
 * Builds a j.z.a.e on the fragment's activity with the processing text, then asks the server to
 * recharge the wallet with the purchase's first product id and its token. PurchaseCallback
 * receives the response together with that object and the purchase.
 */
package app.shared.core.ui;

import com.android.billingclient.api.Purchase;
import com.drararia.drararia.MainApplication;
import com.drararia.drararia.R;
import com.drararia.drararia.fragments.WalletFragment;

import app.api.ApiService;
import app.ui.listeners2.PurchaseCallback;

/**
 * Has the server credit a Play purchase to the wallet (PurchaseCallback then consumes it).
 */
public final class PurchaseRunnable implements Runnable {

    public final WalletFragment fragment;
    public final Purchase purchase;

    public PurchaseRunnable(WalletFragment fragment, Purchase purchase) {
        this.fragment = fragment;
        this.purchase = purchase;
    }

    @Override
    public void run() {
        // requireActivity throws when the fragment is detached, so run must be called while the
        // wallet is attached.
        j.z.a.e progressDialog = new j.z.a.e(fragment.requireActivity()).e(j.z.a.e.b.SPIN_INDETERMINATE)
                .d(fragment.getString(R.string.processing)).c(false).f();
        // The purchase must carry at least one product id, because the first one is read without a
        // check.
        MainApplication.providerRegistry.get(ApiService.class)
                .rechargeWalletIab(purchase.getSkus().get(0), purchase.getPurchaseToken())
                .enqueue(new PurchaseCallback(fragment, progressDialog, purchase));
    }
}
