// Stand-in for Google Mobile Ads: the ad request builder.
package j.u.b.d.h.a;

import java.util.HashSet;

public final class bn2 {
    public final HashSet<String> d = new HashSet<>();
}
