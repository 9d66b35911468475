// Stand-in for Google Mobile Ads: the MobileAds singleton.
package j.u.b.d.h.a;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class fn2 {
    private static final fn2 instance = new fn2();

    public final Object b = new Object();
    public dm2 c;
    public boolean d;
    public boolean e;
    public j.u.b.d.a.y.b h;
    public final List<j.u.b.d.a.y.c> a_4 = new ArrayList<>();

    public static fn2 d() {
        return instance;
    }

    public static j.u.b.d.a.y.b b(List<Object> adapterStatuses) {
        return new kn2(instance);
    }

    /** The SDK version. */
    public String a() {
        // This is a fixed text, not the SDK version string that Google Mobile Ads reports.
        return "stand-in";
    }

    public void c(Context context) {
        if (c == null) {
            c = new dm2();
        }
    }

    public class a {
        public a(Object unused) {
        }
    }
}
