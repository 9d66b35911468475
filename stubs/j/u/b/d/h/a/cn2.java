// Stand-in for Google Mobile Ads: the ad request.
package j.u.b.d.h.a;

import java.util.HashSet;
import java.util.Set;

public final class cn2 {
    public final Set<String> testDevices;

    public cn2(bn2 builder) {
        testDevices = new HashSet<>(builder.d);
    }
}
