/*
 * Passed to a TabLayoutMediator, which calls it once per tab to set that tab's text from its
 * position.
 */
package app.shared.core.ui;

import androidx.annotation.NonNull;

import com.drararia.drararia.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

/**
 * Labels the wallet's tabs: the gifts received, then their redemptions.
 */
public final class TabLabelStrategy implements TabLayoutMediator.TabConfigurationStrategy {
    public static final TabLabelStrategy INSTANCE = new TabLabelStrategy();

    @Override
    public final void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        // Any position other than 0 gets the redemptions label, so the pager's pages must come in
        // the order gifts, then redemptions.
        tab.setText(position == 0 ? R.string.wallet_tab_gifts : R.string.wallet_tab_redemptions);
    }
}
