// Stand-in for Google Mobile Ads: ObjectWrapper.
package j.u.b.d.f;

public final class b<T> {
    public final T a;

    public b(T wrapped) {
        this.a = wrapped;
    }
}
