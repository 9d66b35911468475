package app.shared.core.ui;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;

import app.common.LoadState;
import app.paging.CreditDataSource;

/**
 * The load state of the credit list's current data source.
 */
public final class CreditSwitchMapper implements Function<CreditDataSource, LiveData<LoadState>> {
    public static final CreditSwitchMapper INSTANCE = new CreditSwitchMapper();

    @Override
    public final LiveData<LoadState> apply(CreditDataSource source) {
        return source.loadState;
    }
}
