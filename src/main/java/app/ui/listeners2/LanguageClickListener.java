/*
 * Starts LanguageActivity from the about screen each time a() is invoked.
 */
package app.ui.listeners2;

import android.content.Intent;

import com.drararia.drararia.activities.LanguageActivity;
import com.drararia.drararia.fragments.AboutChildFragment;

import java.util.Objects;

public final class LanguageClickListener implements j.l.a.d.c {
    public final AboutChildFragment fragment;

    public LanguageClickListener(AboutChildFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a() {
        AboutChildFragment aboutChildFragment = this.fragment;
        Objects.requireNonNull(aboutChildFragment);
        // requireContext throws IllegalStateException if the fragment is no longer attached when
        // a() runs, so no intent is started then.
        aboutChildFragment.startActivity(new Intent(aboutChildFragment.requireContext(), LanguageActivity.class));
    }
}
