package app.ui.listeners2;

import com.drararia.drararia.fragments.WalletFragment;

/**
 * Passes each emitted list unchanged to the credit adapter, null included.
 */
public final class WalletStateObserver implements h.r.u_2 {
    public final WalletFragment.CreditAdapter creditAdapter;

    public WalletStateObserver(WalletFragment.CreditAdapter creditAdapter) {
        this.creditAdapter = creditAdapter;
    }

    @Override
    public final void onChanged(Object obj) {
        h.y.k_2 creditAdapter = this.creditAdapter;
        h.y.j_2 pagedList = (h.y.j_2) obj;
        creditAdapter.a_4.d(pagedList);
    }
}
