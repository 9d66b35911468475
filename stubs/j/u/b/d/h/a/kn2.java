// Stand-in for Google Mobile Ads: an initialization status built on the device.
package j.u.b.d.h.a;

public final class kn2 implements j.u.b.d.a.y.b {
    public kn2(fn2 mobileAds) {
    }
}
