// Stand-in for Google Mobile Ads: a flag with its default value.
package j.u.b.d.h.a;

public final class v<T> {
    public final T a;

    public v(T defaultValue) {
        this.a = defaultValue;
    }
}
