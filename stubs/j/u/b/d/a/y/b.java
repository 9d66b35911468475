// Stand-in for Google Mobile Ads: InitializationStatus.
package j.u.b.d.a.y;

public interface b {
}
