// Stand-in for Google Mobile Ads: OnInitializationCompleteListener.
package j.u.b.d.a.y;

public interface c {
    void a(b status);
}
