// Stand-in for Play Core's OnSuccessListener (Play Core is not served): a(result) = onSuccess.
package j.u.b.f.a.i;

public interface c {
    void a(Object result);
}
