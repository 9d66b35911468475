// Adapter: the minified name of ExoPlayer's DrmSessionManager (T: its media crypto); a is its DUMMY (no DRM).
package j.u.b.b.e1;

public final class e<T> {
    public static final e a = new e();
}
