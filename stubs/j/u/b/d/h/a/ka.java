// Stand-in for Google Mobile Ads: a set-up singleton.
package j.u.b.d.h.a;

import android.content.Context;

public final class ka {
    public static ka b;

    public void a(Context context, String unused) {
    }
}
