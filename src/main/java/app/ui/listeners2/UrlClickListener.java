/*
 * Opens the URL given at construction with an ACTION_VIEW intent each time a() is called.
 */
package app.ui.listeners2;

import android.content.Intent;
import android.net.Uri;

import com.drararia.drararia.fragments.AboutChildFragment;

import java.util.Objects;

public final class UrlClickListener implements j.l.a.d.c {
    public final AboutChildFragment fragment;
    public final String url;

    public UrlClickListener(AboutChildFragment fragment, String url) {
        this.fragment = fragment;
        this.url = url;
    }

    @Override
    public final void a() {
        AboutChildFragment aboutChildFragment = this.fragment;
        String url = this.url;
        Objects.requireNonNull(aboutChildFragment);
        Intent browserIntent = new Intent(Intent.ACTION_VIEW);
        // Uri.parse does no validation, and startActivity throws ActivityNotFoundException when no
        // installed app handles the intent.
        browserIntent.setData(Uri.parse(url));
        aboutChildFragment.startActivity(browserIntent);
    }
}
