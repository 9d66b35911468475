package app.ui.listeners2;

import com.drararia.drararia.activities.MainActivity;
import com.drararia.drararia.fragments.AboutChildFragment;

/**
 * The About screen's log-out row (shown while extras are enabled): logs out through MainActivity.
 */
public final class LogoutClickListener implements j.l.a.d.c {
    public final AboutChildFragment fragment;

    public LogoutClickListener(AboutChildFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a() {
        ((MainActivity) fragment.requireActivity()).logout();
    }
}
