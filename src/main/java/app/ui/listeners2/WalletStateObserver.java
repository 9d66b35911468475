package app.ui.listeners2;

import androidx.paging.PagedList;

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
        WalletFragment.CreditAdapter creditAdapter = this.creditAdapter;
        PagedList pagedList = (PagedList) obj;
        creditAdapter.submitList(pagedList);
    }
}
