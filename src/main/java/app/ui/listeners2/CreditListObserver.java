/*
 * Feeds each PagedList that the observed LiveData emits into the wallet's credit adapter, so the
 * adapter shows the latest list.
 */
package app.ui.listeners2;

import androidx.paging.PagedList;

import com.drararia.drararia.fragments.WalletFragment;
import androidx.lifecycle.Observer;

/**
 * Passes each emitted list unchanged to the credit adapter, null included.
 */
public final class CreditListObserver implements Observer {
    public final WalletFragment.CreditAdapter creditAdapter;

    public CreditListObserver(WalletFragment.CreditAdapter creditAdapter) {
        this.creditAdapter = creditAdapter;
    }

    @Override
    public final void onChanged(Object obj) {
        WalletFragment.CreditAdapter creditAdapter = this.creditAdapter;
        // The cast accepts only a PagedList or null; any other value throws ClassCastException.
        PagedList pagedList = (PagedList) obj;
        creditAdapter.submitList(pagedList);
    }
}
