/*
 * Opens the terms link stored in a string resource through an ACTION_VIEW intent, so the system
 * picks which app shows it.
 */
package app.ui.listeners2;

import android.content.Intent;
import android.net.Uri;

import com.drararia.drararia.fragments.AboutChildFragment;
import com.drararia.drararia.R;

public final class TermsLinkAction implements j.l.a.d.c {
    public final AboutChildFragment aboutFragment;

    public TermsLinkAction(AboutChildFragment aboutChildFragment) {
        this.aboutFragment = aboutChildFragment;
    }

    @Override
    public final void a() {
        AboutChildFragment aboutFragment = this.aboutFragment;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(aboutFragment.getString(R.string.link_terms)));
        // startActivity throws ActivityNotFoundException when no installed app can handle the URI.
        aboutFragment.startActivity(intent);
    }
}
