package j.r.a;

import j.u.b.d.a.y.b;

/**
 * Mobile Ads start-up listener: the ads are requested by the screens, so nothing waits for it.
 */
public final class MobileAdsInitListener implements j.u.b.d.a.y.c {
    public static final MobileAdsInitListener INSTANCE = new MobileAdsInitListener();

    @Override
    public void a(b status) {
    }
}
