// Stand-in for Google Mobile Ads: the remote initialization callback.
package j.u.b.d.h.a;

import android.content.Context;

public final class in2 {
    public in2(fn2 mobileAds, Context context) {
    }
}
