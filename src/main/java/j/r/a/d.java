package j.r.a;

import j.u.b.d.a.y.b;

/**
 * Mobile Ads start-up listener: the ads are requested by the screens, so nothing waits for it.
 */
public final class d implements j.u.b.d.a.y.c {
    public static final d a = new d();

    @Override
    public void a(b status) {
    }
}
