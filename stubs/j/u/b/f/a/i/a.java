// Stand-in for Play Core's OnFailureListener (Play Core is not served).
package j.u.b.f.a.i;

public interface a {
    default void onFailure(Exception e) {
    }
}
