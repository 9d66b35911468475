// Stand-in for Play Core's task completion source (Play Core is not served).
package j.u.b.f.a.i;

public class n_2<T> {
    public final r_2<T> a = new r_2<>();

    public void setResult(T result) {
        a.complete(result);
    }
}
