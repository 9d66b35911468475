// Stand-in for Google Mobile Ads: the app-open load callback wrapper.
package j.u.b.d.h.a;

import j.u.b.d.a.u.a;

public final class sf2 {
    public final a.a_2 a;
    public final String adUnitId;

    public sf2(a.a_2 callback, String adUnitId) {
        this.a = callback;
        this.adUnitId = adUnitId;
    }
}
