/*
 * Opens the stored URL with an ACTION_VIEW intent started from the about fragment, so the system
 * chooses an app that handles the URI.
 */
package app.ui.listeners2;

import android.content.Intent;
import android.net.Uri;

import com.drararia.drararia.fragments.AboutChildFragment;

public final class ViewUrlAction implements j.l.a.d.c {
    public final AboutChildFragment fragment;
    public final String url;

    public ViewUrlAction(AboutChildFragment fragment, String url) {
        this.fragment = fragment;
        this.url = url;
    }

    @Override
    public final void a() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(this.url));
        this.fragment.startActivity(intent);
    }
}
