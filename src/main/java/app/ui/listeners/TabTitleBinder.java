package app.ui.listeners;

import com.drararia.drararia.R;
import com.google.android.material.tabs.TabLayout;

public final class TabTitleBinder implements j.u.b.e.y.e.b {

    public static final TabTitleBinder instance = new TabTitleBinder();

    @Override
    public void a(TabLayout.Tab tab, int position) {
        // Position 0 is titled suggested; every other position, not only 1, gets library.
        tab.setText(position == 0 ? R.string.suggested : R.string.library);
    }
}
