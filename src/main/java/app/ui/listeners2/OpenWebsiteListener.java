/*
 * Opens the URL in the app_website2 string resource with an ACTION_VIEW intent each time a() is
 * called.
 */
package app.ui.listeners2;

import android.content.Intent;
import android.net.Uri;

import com.drararia.drararia.R;
import com.drararia.drararia.fragments.AboutChildFragment;

import java.util.Objects;

public final class OpenWebsiteListener implements j.l.a.d.c {
    public final AboutChildFragment fragment;

    public OpenWebsiteListener(AboutChildFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a() {
        AboutChildFragment aboutChildFragment = this.fragment;
        Objects.requireNonNull(aboutChildFragment);
        Intent browserIntent = new Intent(Intent.ACTION_VIEW);
        // The URL is read from resources on every call, so it follows the string for the current
        // configuration.
        String url = aboutChildFragment.getString(R.string.app_website2);
        browserIntent.setData(Uri.parse(url));
        aboutChildFragment.startActivity(browserIntent);
    }
}
