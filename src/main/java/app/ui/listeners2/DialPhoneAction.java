/*
 * Opens the device dialer with the stored phone number filled in, using an ACTION_DIAL intent with
 * a tel: URI started from the about fragment; the user still places the call.
 */
package app.ui.listeners2;

import android.content.Intent;
import android.net.Uri;

import com.drararia.drararia.fragments.AboutChildFragment;

public final class DialPhoneAction implements j.l.a.d.c {
    public final AboutChildFragment fragment;
    public final String phone;

    public DialPhoneAction(AboutChildFragment fragment, String phone) {
        this.fragment = fragment;
        this.phone = phone;
    }

    @Override
    public final void a() {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + this.phone));
        this.fragment.startActivity(intent);
    }
}
