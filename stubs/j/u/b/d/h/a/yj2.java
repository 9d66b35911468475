// Stand-in for Google Mobile Ads: the request parcel factory.
package j.u.b.d.h.a;

import android.content.Context;

public final class yj2 {
    public static cn2 a(Context context, cn2 request) {
        return request;
    }
}
