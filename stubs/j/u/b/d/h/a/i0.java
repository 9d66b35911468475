// Stand-in for Google Mobile Ads: the flags registry.
package j.u.b.d.h.a;

import android.content.Context;

public final class i0 {
    public static final v<Boolean> R2 = new v<>(false);

    public static void a(Context context) {
    }
}
