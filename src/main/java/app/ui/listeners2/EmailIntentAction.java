/*
 * Opens a mail app addressed to the stored email, using an ACTION_SENDTO intent with a mailto: URI
 * started from the about fragment.
 */
package app.ui.listeners2;

import android.content.Intent;
import android.net.Uri;

import com.drararia.drararia.fragments.AboutChildFragment;

public final class EmailIntentAction implements j.l.a.d.c {
    public final AboutChildFragment fragment;
    public final String email;

    public EmailIntentAction(AboutChildFragment fragment, String email) {
        this.fragment = fragment;
        this.email = email;
    }

    @Override
    public final void a() {
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        // The mailto: scheme on ACTION_SENDTO limits the matching apps to ones that handle email
        // addresses.
        intent.setData(Uri.parse("mailto:" + this.email));
        this.fragment.startActivity(intent);
    }
}
