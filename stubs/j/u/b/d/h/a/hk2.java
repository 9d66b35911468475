// Stand-in for Google Mobile Ads: the client API.
package j.u.b.d.h.a;

public final class hk2 {
}
