// Stand-in for Google Mobile Ads: the mediation adapter factory.
package j.u.b.d.h.a;

public final class ra {
}
